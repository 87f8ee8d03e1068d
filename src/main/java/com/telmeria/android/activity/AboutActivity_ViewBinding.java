/*
 * ButterKnife view binding: the constructor finds tv_app_version in the source view, or by default
 * in the window's decor view, and stores it in the activity's field; unbind clears that field
 * before the parent binding runs its own cleanup.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppVersion = null;

    super.unbind();
  }
}
