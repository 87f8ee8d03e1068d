/*
 * Binds StudentsQueryTermActivity's ten input and display views into its fields. It also attaches
 * a debounced click handler forwarding to onViewClicked to eight views: the class name field, the
 * start time field, the base clear control, the three hierarchy rows, the query button and the
 * project clear control. unbind reverses every assignment and listener.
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

public class StudentsQueryTermActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Cleared in unbind, and the null check there uses it to detect a second unbind.
   */
  private StudentsQueryTermActivity target;

  /**
   * These references are kept only so unbind can detach their listeners. The rows, the clear
   * controls and the query button have no field in the activity.
   */
  private View classNameView;
  private View startTimeView;
  private View tvBaseClearView;
  private View rowIndustryView;
  private View rowCategoryView;
  private View rowProjectView;
  private View btnQueryView;
  private View projectClearView;

  public StudentsQueryTermActivity_ViewBinding(StudentsQueryTermActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentsQueryTermActivity_ViewBinding(final StudentsQueryTermActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of the wrong type, and the string
    // names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    // The class name and start time views are both fields and click targets, so each is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onViewClicked'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    classNameView = view;
    // Every listener forwards to the same onViewClicked, which dispatches on the view id, so the
    // ids bound here must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views and the radio buttons get no click handler. The activity only sets or
    // reads them.
    target.mTvNameIndustry = Utils.findRequiredViewAsType(source, R.id.tv_name_industry, "field 'mTvNameIndustry'", TextView.class);
    target.mTvNameCategory = Utils.findRequiredViewAsType(source, R.id.tv_name_category, "field 'mTvNameCategory'", TextView.class);
    target.mTvNameProject = Utils.findRequiredViewAsType(source, R.id.tv_name_project, "field 'mTvNameProject'", TextView.class);
    target.mRbUnQualified = Utils.findRequiredViewAsType(source, R.id.rb_unqualified, "field 'mRbUnQualified'", RadioButton.class);
    target.mRbQualified = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'mRbQualified'", RadioButton.class);
    // The remaining views are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_base_clear, "method 'onViewClicked'");
    tvBaseClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_industry, "method 'onViewClicked'");
    rowIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_category, "method 'onViewClicked'");
    rowCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_project, "method 'onViewClicked'");
    rowProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_clear, "method 'onViewClicked'");
    projectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentsQueryTermActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after they are released.
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtIdcard = null;
    target.mTvClassName = null;
    target.mTvStartTime = null;
    target.mTvNameIndustry = null;
    target.mTvNameCategory = null;
    target.mTvNameProject = null;
    target.mRbUnQualified = null;
    target.mRbQualified = null;

    // Each stored click view has its listener removed so it no longer references the activity.
    classNameView.setOnClickListener(null);
    classNameView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    tvBaseClearView.setOnClickListener(null);
    tvBaseClearView = null;
    rowIndustryView.setOnClickListener(null);
    rowIndustryView = null;
    rowCategoryView.setOnClickListener(null);
    rowCategoryView = null;
    rowProjectView.setOnClickListener(null);
    rowProjectView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    projectClearView.setOnClickListener(null);
    projectClearView = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}
