/*
 * Binds SendSmsActivity's four view fields from a view tree and sends clicks on the send action
 * and on the template row to onViewClicked. unbind clears the fields and detaches both listeners.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class SendSmsActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    private SendSmsActivity target;
    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View view2131231106;
    private View view2131230951;

    public SendSmsActivity_ViewBinding(SendSmsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SendSmsActivity_ViewBinding(final SendSmsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The send action is both a field and a click target, so it is looked up once, cast to
        // TextView and kept in view for the listener.
        target.mTvNavbarActionRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_navbar_action_right, "field 'mTvNavbarActionRight' and method 'onViewClicked'"), R.id.tv_navbar_action_right, "field 'mTvNavbarActionRight'", TextView.class);
        view2131231106 = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTelephones = Utils.findRequiredViewAsType(source, R.id.tv_telephones, "field 'mTvTelephones'", TextView.class);
        target.mTvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'mTvTemplateName'", TextView.class);
        target.mEtSmsContent = Utils.findRequiredViewAsType(source, R.id.et_sms_content, "field 'mEtSmsContent'", EditText.class);
        // The template row has no field; only its listener is kept.
        view = Utils.findRequiredView(source, R.id.ll_template_name, "method 'onViewClicked'");
        view2131230951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendSmsActivity target = this.target;
        // A second unbind fails at once instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNavbarActionRight = null;
        target.mTvTelephones = null;
        target.mTvTemplateName = null;
        target.mEtSmsContent = null;

        // Removing the listeners drops the views' references to the activity.
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131230951.setOnClickListener(null);
        view2131230951 = null;

        // The base class's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
