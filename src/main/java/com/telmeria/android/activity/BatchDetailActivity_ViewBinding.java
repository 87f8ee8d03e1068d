/*
 * Binds the four fields of BatchDetailActivity and routes five clickable views (the end-time
 * field, the end button, the modify button and both student rows) to the single onViewClicked,
 * which picks the action by view id. Each clickable view is also kept in a field, so unbind can
 * detach its listener.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class BatchDetailActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private BatchDetailActivity target;

  private View etEndTimeView;

  private View btnEndView;

  private View btnModifyView;

  private View llRowOpStuView;

  private View llRowAddStuView;

  public BatchDetailActivity_ViewBinding(BatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchDetailActivity_ViewBinding(final BatchDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // et_end_time and btn_end are both fields and click targets, so each is found as a View, cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'mEtEndTime' and method 'onViewClicked'");
    target.mEtEndTime = Utils.castView(view, R.id.et_end_time, "field 'mEtEndTime'", TextView.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'mBtnEnd' and method 'onViewClicked'");
    target.mBtnEnd = Utils.castView(view, R.id.btn_end, "field 'mBtnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The modify button and the two rows have no field, so only their listeners are bound; a
    // missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_op_stu, "method 'onViewClicked'");
    llRowOpStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_add_stu, "method 'onViewClicked'");
    llRowAddStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchDetailActivity target = this.target;
    // Throws on a repeated unbind, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtEndTime = null;
    target.mEtDesc = null;
    target.mBtnEnd = null;

    // Detaching each listener drops its closure over target, so these views no longer call into
    // the activity.
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    llRowOpStuView.setOnClickListener(null);
    llRowOpStuView = null;
    llRowAddStuView.setOnClickListener(null);
    llRowAddStuView = null;

    super.unbind();
  }
}
