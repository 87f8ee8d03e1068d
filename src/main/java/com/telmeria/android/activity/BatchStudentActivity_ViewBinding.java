/*
 * Binds BatchStudentActivity's list, confirm button and nav action text. Clicks on the button and
 * on the nav text are routed to its onViewClicked. Those two views are both assigned to activity
 * fields and also kept here, so unbind can clear their listeners as well as the fields.
 */
package com.telmeria.android.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;
import com.fenmefen.core.widget.LoadMoreListView;

public class BatchStudentActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private BatchStudentActivity target;

  private View view2131230799;

  private View view2131231106;

  @UiThread
  public BatchStudentActivity_ViewBinding(BatchStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchStudentActivity_ViewBinding(BatchStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", LoadMoreListView.class);
    View view;
    // One lookup serves both the field and the click binding, and castView then checks the type
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navbar_action_right, "field 'mTvNavActionRight' and method 'onViewClicked'");
    // Making the nav text clickable here is what lets its select-all toggle in onViewClicked fire.
    target.mTvNavActionRight = Utils.castView(view, R.id.tv_navbar_action_right, "field 'mTvNavActionRight'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchStudentActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mBtnConfirm = null;
    target.mTvNavActionRight = null;

    // Listeners are removed before the retained view references are dropped.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;

    super.unbind();
  }
}
