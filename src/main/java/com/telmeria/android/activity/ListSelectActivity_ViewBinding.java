/*
 * Binds the list view into ListSelectActivity after the base binding has run, using the window's
 * decor view when no source view is given, and clears it again on unbind; a second unbind throws
 * because target is set to null first.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class ListSelectActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private ListSelectActivity target;

  public ListSelectActivity_ViewBinding(ListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListSelectActivity_ViewBinding(ListSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the source view holds no R.id.listview of type ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ListSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;

    super.unbind();
  }
}
