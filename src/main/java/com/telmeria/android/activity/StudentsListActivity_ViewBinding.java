/*
 * Binds StudentsListActivity's navbar action text view and its list view into the activity's
 * fields, and routes clicks on the action view and the confirm button to onViewClicked. unbind
 * undoes all of this.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;
import com.fenmefen.core.widget.LoadMoreListView;

public class StudentsListActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which also marks the binding as already cleared.
   */
  private StudentsListActivity target;

  private View navActionRightView;
  private View btnConfirmView;

  public StudentsListActivity_ViewBinding(StudentsListActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentsListActivity_ViewBinding(final StudentsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description string is used in
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_navbar_action_right, "field 'mTvNavActionRight' and method 'onViewClicked'");
    target.mTvNavActionRight = Utils.castView(view, R.id.tv_navbar_action_right, "field 'mTvNavActionRight'", TextView.class);
    navActionRightView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", LoadMoreListView.class);
    // The confirm button has no activity field and is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentsListActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNavActionRight = null;
    target.mListview = null;

    // Detaching the listeners stops these views from holding references to the activity.
    navActionRightView.setOnClickListener(null);
    navActionRightView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
