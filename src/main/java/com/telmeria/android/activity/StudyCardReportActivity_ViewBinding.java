/*
 * Connects StudyCardReportActivity's view fields to the views in its layout and releases them
 * again. The two-argument constructor looks up each id under the given root and assigns the field.
 * It fails at once if a view is missing or has the wrong type. unbind clears the same fields and
 * then hands off to the base binding.
 */
package com.telmeria.android.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class StudyCardReportActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private StudyCardReportActivity target;

  @UiThread
  public StudyCardReportActivity_ViewBinding(StudyCardReportActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCardReportActivity_ViewBinding(StudyCardReportActivity target, View source) {
    // The base binding runs first, so the base activity's own views are bound before these.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent or the
    // view is not a LinearLayout.
    target.mLlPhysicsContainer = Utils.findRequiredViewAsType(source, R.id.ll_physics_container, "field 'mLlPhysicsContainer'", LinearLayout.class);
    target.mTvPhysicsTotal = Utils.findRequiredViewAsType(source, R.id.tv_physics_total, "field 'mTvPhysicsTotal'", TextView.class);
    target.mTvPhysicsUsed = Utils.findRequiredViewAsType(source, R.id.tv_physics_used, "field 'mTvPhysicsUsed'", TextView.class);
    target.mTvPhysicsUnused = Utils.findRequiredViewAsType(source, R.id.tv_physics_unused, "field 'mTvPhysicsUnused'", TextView.class);
    target.mLlVirtualContainer = Utils.findRequiredViewAsType(source, R.id.ll_virtual_container, "field 'mLlVirtualContainer'", LinearLayout.class);
    target.mTvVirtualTotal = Utils.findRequiredViewAsType(source, R.id.tv_virtual_total, "field 'mTvVirtualTotal'", TextView.class);
    target.mTvVirtualUsed = Utils.findRequiredViewAsType(source, R.id.tv_virtual_used, "field 'mTvVirtualUsed'", TextView.class);
    target.mTvVirtualUnused = Utils.findRequiredViewAsType(source, R.id.tv_virtual_unused, "field 'mTvVirtualUnused'", TextView.class);
    target.mTvPhysicsName = Utils.findRequiredViewAsType(source, R.id.tv_physics_name, "field 'mTvPhysicsName'", TextView.class);
    target.mTvVirtualName = Utils.findRequiredViewAsType(source, R.id.tv_virtual_name, "field 'mTvVirtualName'", TextView.class);
    target.mLlCardType1 = Utils.findRequiredViewAsType(source, R.id.ll_cardtype_1, "field 'mLlCardType1'", LinearLayout.class);
    target.mLlCardType2 = Utils.findRequiredViewAsType(source, R.id.ll_cardtype_2, "field 'mLlCardType2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyCardReportActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPhysicsContainer = null;
    target.mTvPhysicsTotal = null;
    target.mTvPhysicsUsed = null;
    target.mTvPhysicsUnused = null;
    target.mLlVirtualContainer = null;
    target.mTvVirtualTotal = null;
    target.mTvVirtualUsed = null;
    target.mTvVirtualUnused = null;
    target.mTvPhysicsName = null;
    target.mTvVirtualName = null;
    target.mLlCardType1 = null;
    target.mLlCardType2 = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
