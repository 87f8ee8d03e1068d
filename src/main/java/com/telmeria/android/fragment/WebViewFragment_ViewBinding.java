/*
 * Wires WebViewFragment to its inflated layout. It fills six view fields and gives the menu and
 * user icons debounced listeners that call onViewClicked. It keeps those two views so unbind can
 * remove their listeners. unbind nulls every field and listener and then calls the base unbind;
 * calling it a second time throws.
 */
package com.telmeria.android.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.fragment.JRBaseFragment_ViewBinding;
import com.telmeria.android.widget.CustomBridgeWebView;

public class WebViewFragment_ViewBinding extends JRBaseFragment_ViewBinding
{
    /**
     * Set to null in unbind, which marks the binding as cleared.
     */
    private WebViewFragment target;
    private View navbarMenu$View;
    private View navbarUser$View;

    @UiThread
    public WebViewFragment_ViewBinding(final WebViewFragment target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and checks its type in one step, and throws with
        // the description if either fails.
        target.mRlNavbar = Utils.findRequiredViewAsType(source, R.id.ll_main_navbar, "field 'mRlNavbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_navbar_menu, "field 'mIvNavbarMenu' and method 'onViewClicked'");
        target.mIvNavbarMenu = Utils.castView(view, R.id.iv_navbar_menu, "field 'mIvNavbarMenu'", ImageView.class);
        // Kept because this view has a listener that unbind must remove.
        navbarMenu$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mTvNavbarRight = Utils.findRequiredViewAsType(source, R.id.tv_navbar_right, "field 'mTvNavbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_navbar_user, "field 'mIvNavbarUser' and method 'onViewClicked'");
        target.mIvNavbarUser = Utils.castView(view, R.id.iv_navbar_user, "field 'mIvNavbarUser'", ImageView.class);
        navbarUser$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The progress bar and web view are bound as fields only, with no listeners, so no
        // references to them are kept.
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingprogressbar, "field 'mLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", CustomBridgeWebView.class);
    }

    @Override
    public void unbind()
    {
        WebViewFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields stops the fragment holding views of a layout that is being torn down.
        target.mRlNavbar = null;
        target.mIvNavbarMenu = null;
        target.mTvNavbarRight = null;
        target.mIvNavbarUser = null;
        target.mLoadingProgressBar = null;
        target.mWebView = null;

        // Removing the listeners drops their captured reference to the fragment.
        navbarMenu$View.setOnClickListener(null);
        navbarMenu$View = null;
        navbarUser$View.setOnClickListener(null);
        navbarUser$View = null;

        // The base unbind runs after this class's own cleanup, in reverse of the constructor's
        // order.
        super.unbind();
    }
}
