/*
 * Connects UserInfoActivity's view fields to its layout and routes clicks on four views to
 * onViewClicked. The constructor binds fields by id, keeps each clickable view in its own field
 * and installs a debouncing listener on it. unbind clears the activity fields, removes those
 * listeners and nulls the saved views, then lets the base binding clear its part. The sex and
 * navbar views are both fields and click targets. The password row and exit button are looked up
 * only to attach listeners.
 */
package com.telmeria.android.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Null after unbind; the null check on it guards against a second unbind.
   */
  private UserInfoActivity target;

  /**
   * Kept so unbind can remove the listener set on it; the three fields below serve the same
   * purpose.
   */
  private View sexView;
  private View navActionRightView;
  private View modifyPwdView;
  private View exitSubmitView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mEtUserTel = Utils.findRequiredViewAsType(source, R.id.et_user_tel, "field 'mEtUserTel'", EditText.class);
    target.mEtUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'mEtUserAddress'", EditText.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
    target.mEtUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'mEtUserEmail'", EditText.class);
    target.mEtUserQq = Utils.findRequiredViewAsType(source, R.id.et_user_qq, "field 'mEtUserQq'", EditText.class);
    View view;
    // findRequiredView fails if the id is absent, and castView then checks that the view is a
    // TextView. One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'mTvUserSex' and method 'onViewClicked'");
    target.mTvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    sexView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // callback after the first, so taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked tells the targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navbar_action_right, "field 'mTvNavActionRight' and method 'onViewClicked'");
    target.mTvNavActionRight = Utils.castView(view, R.id.tv_navbar_action_right, "field 'mTvNavActionRight'", TextView.class);
    navActionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_row_modify_pwd, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_submit, "method 'onViewClicked'");
    exitSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mTvJgName = null;
    target.mEtUserTel = null;
    target.mEtUserAddress = null;
    target.mTvUserCode = null;
    target.mEtUserEmail = null;
    target.mEtUserQq = null;
    target.mTvUserSex = null;
    target.mTvNavActionRight = null;

    // Listeners are removed before the saved views are nulled, so the views stop referring to the
    // activity through this binding.
    sexView.setOnClickListener(null);
    sexView = null;
    navActionRightView.setOnClickListener(null);
    navActionRightView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    exitSubmitView.setOnClickListener(null);
    exitSubmitView = null;

    super.unbind();
  }
}
