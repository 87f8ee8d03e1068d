/*
 * Wires BatchQueryTermActivity's name field and its two label views. It routes clicks on the state
 * row, the type row and the query button to onViewClicked, which tells them apart by view id. The
 * clicked views are kept in fields so that unbind can detach their listeners before dropping the
 * references.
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

public class BatchQueryTermActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private BatchQueryTermActivity target;

  private View view2131230945;

  private View view2131230947;

  private View view2131230804;

  @UiThread
  public BatchQueryTermActivity_ViewBinding(BatchQueryTermActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchQueryTermActivity_ViewBinding(BatchQueryTermActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when an id is missing from the layout or the view has another type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvBatchState = Utils.findRequiredViewAsType(source, R.id.tv_batch_state, "field 'mTvBatchState'", TextView.class);
    target.mTvBatchType = Utils.findRequiredViewAsType(source, R.id.tv_batch_type, "field 'mTvBatchType'", TextView.class);
    view2131230945 = Utils.findRequiredView(source, R.id.ll_row_state, "method 'onViewClicked'");
    // All three listeners pass the clicked view itself, so onViewClicked can switch on its id.
    view2131230945.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230947 = Utils.findRequiredView(source, R.id.ll_row_type, "method 'onViewClicked'");
    view2131230947.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230804 = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    view2131230804.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchQueryTermActivity target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvBatchState = null;
    target.mTvBatchType = null;

    // Clearing the listeners stops these retained views from holding the activity through their
    // callbacks.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;

    super.unbind();
  }
}
