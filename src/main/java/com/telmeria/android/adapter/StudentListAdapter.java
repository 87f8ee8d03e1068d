/*
 * Lists students as expandable, checkable rows backed by StudentBean items in the inherited list.
 * getView recycles rows through a tagged ViewHolder, writes name and results as plain text, and
 * writes the other details as two-colour label/value text from buildText. It takes the expanded
 * section and the check icon from each bean's open and checked flags. Click handlers flip those
 * flags and call notifyDataSetChanged, so the list redraws from the beans rather than from state
 * held in views. selectAll, getSelectedItems and hasChecked all use the checked flag, and an
 * optional OnItemCheckedListener hears only about taps on the check icon.
 */
package com.telmeria.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.telmeria.android.entity.StudentBean;
import com.fenmefen.core.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：学生列表适配器
 */
public class StudentListAdapter extends BaseAdapter<StudentBean> {

    /**
     * Optional. While it is null, a tap on the check icon still updates the bean and redraws, but
     * nobody is notified.
     */
    private OnItemCheckedListener mOnItemCheckedListener;

    public StudentListAdapter(Context ctx, List<StudentBean> list) {
        super(ctx, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final StudentBean item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_student, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.mTvStuName.setText(item.getAccount_name());
        holder.mTvExamResult.setText(item.getTrain_result());
        holder.mTvExtract.setText(item.getHas_traincertify());
        holder.mTvStuIdcard.setText(buildText("身份证号:", item.getAccount_idcard()));
        holder.mTvStuTelephone.setText(buildText("手机:", item.getAccount_telephone()));
        holder.mTvStuEndtime.setText(buildText("到期时间:", item.getEnd_time()));
        holder.mTvStuProject.setText(buildText("作业项目:", item.getProject_name()));
        holder.mTvClassName.setText(buildText("班次名称:", item.getBatch_name()));
        // The hours become text by concatenation with an empty string, so a value of 12 turns into
        // the text 12 before buildText colours it.
        holder.mTvTotalHour.setText(buildText("课时:", item.getTotal_class_hour() + ""));
        holder.mTvAcquireHour.setText(buildText("获得课时:", item.getAcquire_class_hour() + ""));
        holder.mTvTrainType.setText(buildText("培训类型:", item.getTrain_type()));
        holder.mTvSmsNotify.setText(buildText("短信是否提醒:", item.getDeliver_flag()));
        holder.mTvStuJob.setText(buildText("工作单位:", item.getAccount_job()));
        holder.mTvBindTime.setText(buildText("绑卡时间:", item.getCreate_time()));
        holder.mTvExpireDate.setText(buildText("证书到期时间:", item.getExpire_date()));
        holder.mTvCardNumb.setText(buildText("学习卡号:", item.getPay_card_id()));
        holder.mTvSuborg.setText(buildText("下属机构:", item.getSuborg_name()));

        // The expanded state is kept on the bean, not the view, so a recycled row shows the layout
        // of the item now at this position. Both branches set the visibility and the arrow, so
        // nothing carries over from the previous item.
        if (item.isOpen()) {
            //展开布局，箭头朝上
            holder.mLlMore.setVisibility(View.VISIBLE);
            holder.mIvMore.setImageResource(R.drawable.ic_more_arrow_up);
        } else {
            holder.mLlMore.setVisibility(View.GONE);
            holder.mIvMore.setImageResource(R.drawable.ic_more_arrow_down);
        }

        // The listener is replaced on every bind so that it captures the current item. Toggling
        // open and notifying redraws the row through the branch above.
        holder.mIvMore.setOnClickListener(v -> {
            item.setOpen(!item.isOpen());
            notifyDataSetChanged();
        });

        holder.mIvCheck.setImageResource(item.isChecked() ? R.drawable.ic_item_checked : R.drawable.ic_item_unchecked);
        // The tap flips the check, redraws, then notifies the listener, which therefore receives
        // the new state. A tap on an unchecked row calls onItemChecked(true, position, item).
        holder.mIvCheck.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            notifyDataSetChanged();
            if (mOnItemCheckedListener != null) {
                mOnItemCheckedListener.onItemChecked(item.isChecked(), position, item);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_stu_name)
        TextView mTvStuName;
        @BindView(R.id.tv_exam_result)
        TextView mTvExamResult;
        @BindView(R.id.tv_extract)
        TextView mTvExtract;
        @BindView(R.id.tv_study_state)
        TextView mTvStudyState;
        @BindView(R.id.tv_stu_idcard)
        TextView mTvStuIdcard;
        @BindView(R.id.tv_stu_telephone)
        TextView mTvStuTelephone;
        @BindView(R.id.tv_stu_endtime)
        TextView mTvStuEndtime;
        @BindView(R.id.tv_stu_project)
        TextView mTvStuProject;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_total_hour)
        TextView mTvTotalHour;
        @BindView(R.id.tv_acquire_hour)
        TextView mTvAcquireHour;
        @BindView(R.id.tv_train_type)
        TextView mTvTrainType;
        @BindView(R.id.tv_sms_notify)
        TextView mTvSmsNotify;
        @BindView(R.id.tv_stu_job)
        TextView mTvStuJob;
        @BindView(R.id.tv_bind_time)
        TextView mTvBindTime;
        @BindView(R.id.tv_expire_date)
        TextView mTvExpireDate;
        @BindView(R.id.tv_card_numb)
        TextView mTvCardNumb;
        @BindView(R.id.tv_suborg)
        TextView mTvSuborg;
        @BindView(R.id.ll_more)
        LinearLayout mLlMore;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Nulls become empty strings, and the label and value get separate font colours before
     * Html.fromHtml parses the markup. For example ("手机:", null) yields only the coloured label.
     */
    private Spanned buildText(String left, String right) {
        left = (left == null ? "" : left);
        right = (right == null ? "" : right);
        String textHtml = "<font color='#6A889C'>" + left + "</font>"
                + "<font color='#38526A'>" + right + "</font>";
        return Html.fromHtml(textHtml);
    }

    /**
     * Sets every bean's checked flag without calling the item listener. A single
     * notifyDataSetChanged then redraws all the icons.
     */
    public void selectAll(boolean select) {
        for (StudentBean item : list) {
            item.setChecked(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the checked beans themselves, in list order, and empty when none
     * are checked.
     */
    public ArrayList<StudentBean> getSelectedItems() {
        ArrayList<StudentBean> selects = new ArrayList<StudentBean>();
        for (StudentBean studentBean : list) {
            if (studentBean.isChecked()) {
                selects.add(studentBean);
            }
        }
        return selects;
    }

    /**
     * Stops at the first checked bean, and returns false for an empty list.
     */
    public boolean hasChecked() {
        for (StudentBean studentBean : list) {
            if (studentBean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.mOnItemCheckedListener = listener;
    }

    /**
     * Called after a tap on the check icon, with the bean's new checked state, the row position
     * from getView and the bean itself.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(boolean checked, int position, StudentBean item);
    }
}
