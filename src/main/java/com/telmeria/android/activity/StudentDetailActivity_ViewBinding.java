/*
 * Binds the six view fields of StudentDetailActivity from a view tree and sets them to null again
 * in unbind. No click listeners are set, because the training cards are built in code by the
 * activity.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class StudentDetailActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    private StudentDetailActivity target;

    public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or of
        // another type.
        target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
        target.mTvStuIdcard = Utils.findRequiredViewAsType(source, R.id.tv_stu_idcard, "field 'mTvStuIdcard'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
        target.mTvTotalHour = Utils.findRequiredViewAsType(source, R.id.tv_total_hour, "field 'mTvTotalHour'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentDetailActivity target = this.target;
        // A second unbind fails at once instead of working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStuName = null;
        target.mTvStuIdcard = null;
        target.mTvProjectName = null;
        target.mTvStudyTime = null;
        target.mTvTotalHour = null;
        target.mLlContent = null;

        // The base class's bindings are cleared after this class's own fields.
        super.unbind();
    }
}
