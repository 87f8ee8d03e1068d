/*
 * Connects the 21 view fields of a StudentListAdapter.ViewHolder to one inflated student row and
 * releases them on unbind. The fields are eighteen TextViews, the iv_more and iv_check ImageViews,
 * and the ll_more LinearLayout that the adapter shows or hides. The constructor runs from
 * ButterKnife.bind inside the holder's constructor, so it finishes before the row is tagged and
 * filled. Every lookup is required: an id absent from the row layout, or a view of another type,
 * throws at bind time with the field name in the message.
 */
package com.telmeria.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmeria.android.R;

public class StudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The target holder. unbind sets it to null, so a repeated call throws IllegalStateException
   * instead of clearing twice.
   */
  private StudentListAdapter.ViewHolder target;

  public StudentListAdapter$ViewHolder_ViewBinding(StudentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups follow the order in which the holder declares its fields. Adding a field there
    // needs a matching lookup here and a matching null in unbind, or the field stays null.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mTvExamResult = Utils.findRequiredViewAsType(source, R.id.tv_exam_result, "field 'mTvExamResult'", TextView.class);
    target.mTvExtract = Utils.findRequiredViewAsType(source, R.id.tv_extract, "field 'mTvExtract'", TextView.class);
    target.mTvStudyState = Utils.findRequiredViewAsType(source, R.id.tv_study_state, "field 'mTvStudyState'", TextView.class);
    target.mTvStuIdcard = Utils.findRequiredViewAsType(source, R.id.tv_stu_idcard, "field 'mTvStuIdcard'", TextView.class);
    target.mTvStuTelephone = Utils.findRequiredViewAsType(source, R.id.tv_stu_telephone, "field 'mTvStuTelephone'", TextView.class);
    target.mTvStuEndtime = Utils.findRequiredViewAsType(source, R.id.tv_stu_endtime, "field 'mTvStuEndtime'", TextView.class);
    target.mTvStuProject = Utils.findRequiredViewAsType(source, R.id.tv_stu_project, "field 'mTvStuProject'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTotalHour = Utils.findRequiredViewAsType(source, R.id.tv_total_hour, "field 'mTvTotalHour'", TextView.class);
    target.mTvAcquireHour = Utils.findRequiredViewAsType(source, R.id.tv_acquire_hour, "field 'mTvAcquireHour'", TextView.class);
    target.mTvTrainType = Utils.findRequiredViewAsType(source, R.id.tv_train_type, "field 'mTvTrainType'", TextView.class);
    target.mTvSmsNotify = Utils.findRequiredViewAsType(source, R.id.tv_sms_notify, "field 'mTvSmsNotify'", TextView.class);
    target.mTvStuJob = Utils.findRequiredViewAsType(source, R.id.tv_stu_job, "field 'mTvStuJob'", TextView.class);
    target.mTvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'mTvBindTime'", TextView.class);
    target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'mTvExpireDate'", TextView.class);
    target.mTvCardNumb = Utils.findRequiredViewAsType(source, R.id.tv_card_numb, "field 'mTvCardNumb'", TextView.class);
    target.mTvSuborg = Utils.findRequiredViewAsType(source, R.id.tv_suborg, "field 'mTvSuborg'", TextView.class);
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the guard and the clearing below work on the same holder after the field
    // itself has been reset.
    StudentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released even if the holder object
    // lives on.
    target.mTvStuName = null;
    target.mTvExamResult = null;
    target.mTvExtract = null;
    target.mTvStudyState = null;
    target.mTvStuIdcard = null;
    target.mTvStuTelephone = null;
    target.mTvStuEndtime = null;
    target.mTvStuProject = null;
    target.mIvMore = null;
    target.mTvClassName = null;
    target.mTvTotalHour = null;
    target.mTvAcquireHour = null;
    target.mTvTrainType = null;
    target.mTvSmsNotify = null;
    target.mTvStuJob = null;
    target.mTvBindTime = null;
    target.mTvExpireDate = null;
    target.mTvCardNumb = null;
    target.mTvSuborg = null;
    target.mLlMore = null;
    target.mIvCheck = null;
  }
}
