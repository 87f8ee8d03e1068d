/*
 * Wires HomeFragment to its inflated layout. The constructor finds six required views, assigns the
 * one field, mIvNavbarMenu, and gives every view a debounced listener that calls onViewClicked.
 * Each view is kept in a field so that unbind can later remove its listener and drop the
 * reference. The binding must be built after the layout exists and unbound only once; a second
 * unbind throws.
 */
package com.telmeria.android.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.fragment.JRBaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends JRBaseFragment_ViewBinding
{
    /**
     * Non-null only while bound; unbind sets it to null and checks it to detect a second call.
     */
    private HomeFragment target;
    private View navbarMenu$View;
    private View navbarUser$View;
    private View itemStudent$View;
    private View itemClasses$View;
    private View itemRegister$View;
    private View itemLive$View;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source)
    {
        // The base binding runs first, so its views are bound before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_navbar_menu, "field 'mIvNavbarMenu' and method 'onViewClicked'");
        // castView checks that the view really is an ImageView before storing it in the fragment
        // field.
        target.mIvNavbarMenu = Utils.castView(view, R.id.iv_navbar_menu, "field 'mIvNavbarMenu'", ImageView.class);
        navbarMenu$View = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes before the previous
        // click's re-enable has run, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // p0 is the tapped view, so the switch on view.getId() in onViewClicked picks the
                // right case.
                target.onViewClicked(p0);
            }
        });
        // This id is bound to the method only; the fragment has no field for it, so only the local
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_navbar_user, "method 'onViewClicked'");
        navbarUser$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_item_student, "method 'onViewClicked'");
        itemStudent$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_item_classes, "method 'onViewClicked'");
        itemClasses$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_item_register, "method 'onViewClicked'");
        itemRegister$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_item_live, "method 'onViewClicked'");
        itemLive$View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // A local copy keeps the fragment reachable while its fields are cleared below.
        HomeFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so even a partly failed unbind counts as done.
        this.target = null;

        target.mIvNavbarMenu = null;

        // Each anonymous listener holds target, so removing them stops the views keeping the
        // fragment alive.
        navbarMenu$View.setOnClickListener(null);
        navbarMenu$View = null;
        navbarUser$View.setOnClickListener(null);
        navbarUser$View = null;
        itemStudent$View.setOnClickListener(null);
        itemStudent$View = null;
        itemClasses$View.setOnClickListener(null);
        itemClasses$View = null;
        itemRegister$View.setOnClickListener(null);
        itemRegister$View = null;
        itemLive$View.setOnClickListener(null);
        itemLive$View = null;

        // The base unbind runs last, in reverse of the constructor's order.
        super.unbind();
    }
}
