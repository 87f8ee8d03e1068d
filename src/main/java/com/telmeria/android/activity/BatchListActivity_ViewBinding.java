/*
 * Binds BatchListActivity's nav action text and load-more list from the layout by id, and clears
 * both fields again on unbind.
 */
package com.telmeria.android.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;
import com.fenmefen.core.widget.LoadMoreListView;

public class BatchListActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private BatchListActivity target;

  @UiThread
  public BatchListActivity_ViewBinding(BatchListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchListActivity_ViewBinding(BatchListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is absent or the view has another type, so the layout
    // must contain both views.
    target.mTvNavActionRight = Utils.findRequiredViewAsType(source, R.id.tv_navbar_action_right, "field 'mTvNavActionRight'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    BatchListActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNavActionRight = null;
    target.mListview = null;

    super.unbind();
  }
}
