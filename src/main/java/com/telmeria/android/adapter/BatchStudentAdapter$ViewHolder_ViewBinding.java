/*
 * Fills the eight views of a BatchStudentAdapter.ViewHolder, seven TextViews and one ImageView,
 * from an inflated student row, and clears them on unbind. Each lookup uses
 * Utils.findRequiredViewAsType with the field name in its message. A layout that lacks an id, or
 * holds the wrong widget type, therefore fails at bind time instead of at first use.
 */
package com.telmeria.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmeria.android.R;

public class BatchStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, so a second unbind throws
   * IllegalStateException.
   */
  private BatchStudentAdapter.ViewHolder target;

  public BatchStudentAdapter$ViewHolder_ViewBinding(BatchStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemStuName = Utils.findRequiredViewAsType(source, R.id.tv_item_stu_name, "field 'mTvItemStuName'", TextView.class);
    target.mTvItemStuTel = Utils.findRequiredViewAsType(source, R.id.tv_item_stu_tel, "field 'mTvItemStuTel'", TextView.class);
    target.mTvItemStuIdcard = Utils.findRequiredViewAsType(source, R.id.tv_item_stu_idcard, "field 'mTvItemStuIdcard'", TextView.class);
    target.mTvItemProject = Utils.findRequiredViewAsType(source, R.id.tv_item_project, "field 'mTvItemProject'", TextView.class);
    target.mTvItemState = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'mTvItemState'", TextView.class);
    target.mTvItemStartTime = Utils.findRequiredViewAsType(source, R.id.tv_item_start_time, "field 'mTvItemStartTime'", TextView.class);
    target.mTvItemTq = Utils.findRequiredViewAsType(source, R.id.tv_item_tq, "field 'mTvItemTq'", TextView.class);
    target.mIvItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'mIvItemCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local before clearing the field, so the nulling below still reaches
    // the holder after this binding has let go of it.
    BatchStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemStuName = null;
    target.mTvItemStuTel = null;
    target.mTvItemStuIdcard = null;
    target.mTvItemProject = null;
    target.mTvItemState = null;
    target.mTvItemStartTime = null;
    target.mTvItemTq = null;
    target.mIvItemCheck = null;
  }
}
