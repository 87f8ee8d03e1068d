/*
 * Connects FindPasswdActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field and gives the five clickable views a debounced listener that forwards to
 * onViewClicked. unbind undoes this by setting the target fields to null and removing the
 * listeners. A binding object can be unbound only once.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class FindPasswdActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private FindPasswdActivity target;

  /**
   * Each clickable view is held here as well as in the target so that unbind can still remove its
   * listener after the target fields are cleared.
   */
  private View ivAccountClearView;

  private View tvGetVcodeView;

  private View ivNewPwdClearView;

  private View ivConfirmPwdClearView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public FindPasswdActivity_ViewBinding(FindPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswdActivity_ViewBinding(final FindPasswdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted text names the
    // field in that error message.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    // Found first as a plain View and then cast, so the same reference can be kept for the
    // listener and assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onViewClicked'");
    target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
    ivAccountClearView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled this one, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_vcode, "field 'mTvGetVcode' and method 'onViewClicked'");
    target.mTvGetVcode = Utils.castView(view, R.id.tv_get_vcode, "field 'mTvGetVcode'", TextView.class);
    tvGetVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear, "field 'mIvNewPwdClear' and method 'onViewClicked'");
    target.mIvNewPwdClear = Utils.castView(view, R.id.iv_new_pwd_clear, "field 'mIvNewPwdClear'", ImageView.class);
    ivNewPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_clear, "field 'mIvConfirmPwdClear' and method 'onViewClicked'");
    target.mIvConfirmPwdClear = Utils.castView(view, R.id.iv_confirm_pwd_clear, "field 'mIvConfirmPwdClear'", ImageView.class);
    ivConfirmPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button reaches checkFormData through the same onViewClicked dispatch.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and set to null first, so a second unbind throws instead of clearing the
    // fields twice.
    FindPasswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mIvAccountClear = null;
    target.mEtVcode = null;
    target.mTvGetVcode = null;
    target.mEtNewPassword = null;
    target.mIvNewPwdClear = null;
    target.mEtConfirmPassword = null;
    target.mIvConfirmPwdClear = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    tvGetVcodeView.setOnClickListener(null);
    tvGetVcodeView = null;
    ivNewPwdClearView.setOnClickListener(null);
    ivNewPwdClearView = null;
    ivConfirmPwdClearView.setOnClickListener(null);
    ivConfirmPwdClearView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Called last so the base binding cleans up only after this class has finished.
    super.unbind();
  }
}
