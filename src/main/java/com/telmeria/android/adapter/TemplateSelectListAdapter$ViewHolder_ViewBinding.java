/*
 * Binds the one text view of a TemplateSelectListAdapter row. ButterKnife.bind in the holder's
 * constructor builds this binding, which stores the required view on the holder; unbind clears it
 * again.
 */
package com.telmeria.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmeria.android.R;

public class TemplateSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateSelectListAdapter.ViewHolder target;

  /**
   * Fails if the row lacks R.id.tv_item_text or it is not a TextView.
   */
  public TemplateSelectListAdapter$ViewHolder_ViewBinding(TemplateSelectListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'mTvItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateSelectListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemText = null;
  }
}
