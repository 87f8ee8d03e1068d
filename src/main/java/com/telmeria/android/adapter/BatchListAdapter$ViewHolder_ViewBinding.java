/*
 * Fills the five TextView fields of a BatchListAdapter.ViewHolder from one inflated row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches the
 * constructor here, which looks up each id in the source view. The unbind method drops those
 * references and can run only once.
 */
package com.telmeria.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmeria.android.R;

public class BatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BatchListAdapter.ViewHolder target;

  public BatchListAdapter$ViewHolder_ViewBinding(BatchListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvItemState = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'mTvItemState'", TextView.class);
    target.mTvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'mTvItemTime'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mTvItemDes = Utils.findRequiredViewAsType(source, R.id.tv_item_des, "field 'mTvItemDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemName = null;
    target.mTvItemState = null;
    target.mTvItemTime = null;
    target.mTvItemCount = null;
    target.mTvItemDes = null;
  }
}
