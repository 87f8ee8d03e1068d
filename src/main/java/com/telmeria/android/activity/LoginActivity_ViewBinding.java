/*
 * Connects LoginActivity's fields and its onViewClicked handler to the views of a layout, then
 * undoes that on unbind. The constructor finds each view by id under source. Three views back both
 * a field and a click, the account and password boxes back only a field, and three views back only
 * a click. Every click listener passes the clicked view to the single onViewClicked method, which
 * branches on id, and each clickable view is kept in its own field so unbind can detach its
 * listener before the parent binding is cleared.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * References kept only for unbind, one for each view that got a click listener.
     */
    private View accountClearClickView;
    private View passwordClearClickView;
    private View loginSubmitClickView;
    private View findbackPwdClickView;
    private View regServiceClickView;
    private View regPrivacyClickView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so the ids may sit anywhere in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not an EditText; the quoted text names the
        // field in that error.
        target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onViewClicked'");
        target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
        accountClearClickView = view;
        // The debouncing listener drops a click that arrives before the previous click's handling
        // has let clicks through again, which damps a fast double tap on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onViewClicked'");
        target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
        passwordClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'mBtnLoginSubmit' and method 'onViewClicked'");
        target.mBtnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'mBtnLoginSubmit'", Button.class);
        loginSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three text links below are bound for clicks only; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_login_findback_pwd, "method 'onViewClicked'");
        findbackPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_service, "method 'onViewClicked'");
        regServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_privacy, "method 'onViewClicked'");
        regPrivacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Fails on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtLoginAccount = null;
        target.mIvAccountClear = null;
        target.mEtLoginPassword = null;
        target.mIvPasswordClear = null;
        target.mBtnLoginSubmit = null;

        // Detaching the listeners drops the anonymous classes that still point at the activity.
        accountClearClickView.setOnClickListener(null);
        accountClearClickView = null;
        passwordClearClickView.setOnClickListener(null);
        passwordClearClickView = null;
        loginSubmitClickView.setOnClickListener(null);
        loginSubmitClickView = null;
        findbackPwdClickView.setOnClickListener(null);
        findbackPwdClickView = null;
        regServiceClickView.setOnClickListener(null);
        regServiceClickView = null;
        regPrivacyClickView.setOnClickListener(null);
        regPrivacyClickView = null;

        // The parent's bindings are cleared after this class's own, the reverse of construction.
        super.unbind();
    }
}
