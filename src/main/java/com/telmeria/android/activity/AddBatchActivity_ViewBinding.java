/*
 * Binds the four view fields of AddBatchActivity and wires the end-time field and the submit
 * button to onViewClicked through debouncing listeners; unbind reverses this by nulling the fields
 * and detaching both listeners.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class AddBatchActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private AddBatchActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvEndTimeView;

  private View btnSubmitView;

  public AddBatchActivity_ViewBinding(AddBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBatchActivity_ViewBinding(final AddBatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // tv_end_time is fetched once as a plain View for the listener and then cast for the field, so
    // a view of any other type throws here.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mRbXz = Utils.findRequiredViewAsType(source, R.id.rb_xz, "field 'mRbXz'", RadioButton.class);
    // Submit has no field, so only its listener is bound; if the id is missing from the layout,
    // binding throws.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvEndTime = null;
    target.mEtDesc = null;
    target.mRbXz = null;

    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
