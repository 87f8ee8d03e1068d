/*
 * Connects the password-change layout to ModifyPasswdActivity. The two-argument constructor finds
 * three EditText fields, a Button and three ImageView clear icons in the source view and stores
 * them on the activity. Clicks on the button and on all three icons go to the activity's single
 * onViewClicked, which must tell them apart by view id. The four clickable views are also held in
 * fields here so unbind can remove their listeners later. unbind may run only once: it empties the
 * activity's fields, detaches the listeners and then hands over to the base binding.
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

public class ModifyPasswdActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks bindings that were already
   * cleared.
   */
  private ModifyPasswdActivity target;

  private View view7f080053;

  private View view7f0800b6;

  private View view7f0800b5;

  private View view7f0800aa;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public ModifyPasswdActivity_ViewBinding(ModifyPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswdActivity_ViewBinding(final ModifyPasswdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing from the layout
    // or the view is not an EditText.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onViewClicked'");
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", Button.class);
    view7f080053 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. It captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_clear, "field 'mIvOldPwdClear' and method 'onViewClicked'");
    target.mIvOldPwdClear = Utils.castView(view, R.id.iv_old_pwd_clear, "field 'mIvOldPwdClear'", ImageView.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear, "field 'mIvNewPwdClear' and method 'onViewClicked'");
    target.mIvNewPwdClear = Utils.castView(view, R.id.iv_new_pwd_clear, "field 'mIvNewPwdClear'", ImageView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_clear, "field 'mIvConfirmPwdClear' and method 'onViewClicked'");
    target.mIvConfirmPwdClear = Utils.castView(view, R.id.iv_confirm_pwd_clear, "field 'mIvConfirmPwdClear'", ImageView.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswdActivity target = this.target;
    // A second unbind call fails here instead of reaching the view fields below, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnModify = null;
    target.mIvOldPwdClear = null;
    target.mIvNewPwdClear = null;
    target.mIvConfirmPwdClear = null;

    // Removing the listener drops the captured activity reference that each anonymous listener
    // holds.
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;

    super.unbind();
  }
}
