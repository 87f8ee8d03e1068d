/*
 * Binds SettingActivity's two label fields from a view tree and attaches debouncing click
 * listeners to three rows, all of them calling onViewClicked. unbind clears the labels and
 * detaches the listeners in the same order.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    private SettingActivity target;
    /**
     * Kept so that unbind can detach the three listeners set in the constructor.
     */
    private View view2131230930;
    private View view2131230937;
    private View view2131230801;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or of
        // another type.
        target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
        target.mTvCacheMb = Utils.findRequiredViewAsType(source, R.id.tv_cache_mb, "field 'mTvCacheMb'", TextView.class);

        View view;
        // These rows are click targets only; all three go to the same onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_row_about_product, "method 'onViewClicked'");
        view2131230930 = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_row_clear_cache, "method 'onViewClicked'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit_submit, "method 'onViewClicked'");
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails at once instead of working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAppVersion = null;
        target.mTvCacheMb = null;

        // Removing the listeners drops the rows' references to the activity.
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;

        // The base class's bindings are cleared after this class's own.
        super.unbind();
    }
}
