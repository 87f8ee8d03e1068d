/*
 * ButterKnife binding for the dialog. It finds the title and message TextViews and the two button
 * views in the window's view tree, assigns the text views to the dialog's fields, and sends both
 * button clicks to onViewClicked. unbind undoes this once and clears its own references.
 */
package com.telmeria.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;

public class ServiceAndPrivacyDialog_ViewBinding implements Unbinder {
  private ServiceAndPrivacyDialog target;

  private View cancelView;

  private View confirmView;

  public ServiceAndPrivacyDialog_ViewBinding(ServiceAndPrivacyDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set
    // before binding, as the dialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAndPrivacyDialog_ViewBinding(final ServiceAndPrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAndPrivacyDialog target = this.target;
    // Nulling target marks the binding as spent; with this check, a second unbind throws instead
    // of reaching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
