package com.telmeria.android.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;

/**
 * Binds the nav bar of layout_navbar.xml. Both views are optional, since some layouts (the launch
 * screen, the live room) have no nav bar. Every activity binding calls super(target, source) and
 * super.unbind(); activities without their own binding get this one.
 */
public class JRBaseActivity_ViewBinding implements Unbinder {
  private JRBaseActivity target;

  private View viewNavBack;

  public JRBaseActivity_ViewBinding(JRBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JRBaseActivity_ViewBinding(final JRBaseActivity target, View source) {
    this.target = target;

    target.mTvNavTitle = Utils.findOptionalViewAsType(source, R.id.tv_navbar_title, "field 'mTvNavTitle'", TextView.class);
    target.mIvNavBack = Utils.findOptionalViewAsType(source, R.id.iv_navbar_back, "field 'mIvNavBack'", ImageView.class);
    // The back button closes the screen.
    if (target.mIvNavBack != null) {
      viewNavBack = target.mIvNavBack;
      viewNavBack.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finish();
        }
      });
    }
  }

  @Override
  public void unbind() {
    JRBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNavTitle = null;
    target.mIvNavBack = null;

    if (viewNavBack != null) {
      viewNavBack.setOnClickListener(null);
      viewNavBack = null;
    }
  }
}
