/*
 * Lists the students of one batch with a selection mark on each row, backed by BatchStudentBean
 * items in the inherited list. getView recycles rows through a tagged ViewHolder and shows most
 * fields as two-colour label/value text from buildText. Selection lives in each bean's selected
 * flag. selectAll sets that flag for every item and redraws, and getSelectedIds reads it back as
 * apid values. Rows here get no click listener, so the check icon only reflects the flag.
 */
package com.telmeria.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.telmeria.android.entity.BatchStudentBean;
import com.fenmefen.core.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班次内学生列表适配器
 */
public class BatchStudentAdapter extends BaseAdapter<BatchStudentBean> {

    public BatchStudentAdapter(Context ctx, List<BatchStudentBean> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BatchStudentBean item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_batch_student, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.mTvItemStuName.setText(item.getStudent_name());
        holder.mTvItemStuTel.setText(item.getTelephone());
        holder.mTvItemStuIdcard.setText(item.getId_card());
        holder.mTvItemProject.setText(buildText("作业项目:", item.getProject_name()));
        holder.mTvItemState.setText(buildText("状态:", item.getState()));
        holder.mTvItemStartTime.setText(buildText("注册时间:", item.getCreate_time()));
        holder.mTvItemTq.setText(buildText("是否提取:", item.getHas_traincertify()));
        // The icon is chosen from the bean's flag on every bind, so it stays correct when rows are
        // recycled.
        holder.mIvItemCheck.setImageResource(item.isSelected() ? R.drawable.ic_item_checked : R.drawable.ic_item_unchecked);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_stu_name)
        TextView mTvItemStuName;
        @BindView(R.id.tv_item_stu_tel)
        TextView mTvItemStuTel;
        @BindView(R.id.tv_item_stu_idcard)
        TextView mTvItemStuIdcard;
        @BindView(R.id.tv_item_project)
        TextView mTvItemProject;
        @BindView(R.id.tv_item_state)
        TextView mTvItemState;
        @BindView(R.id.tv_item_start_time)
        TextView mTvItemStartTime;
        @BindView(R.id.tv_item_tq)
        TextView mTvItemTq;
        @BindView(R.id.iv_item_check)
        ImageView mIvItemCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null parts become empty strings, so no "null" text appears. The label and the value are each
     * wrapped in a font tag with its own colour, and the result is parsed with Html.fromHtml. For
     * example ("状态:", null) shows just the coloured label.
     */
    private Spanned buildText(String left, String right) {
        left = (left == null ? "" : left);
        right = (right == null ? "" : right);
        String textHtml = "<font color='#6A889C'>" + left + "</font>"
                + "<font color='#38526A'>" + right + "</font>";
        return Html.fromHtml(textHtml);
    }

    public void selectAll(boolean select) {
        for (BatchStudentBean item : list) {
            item.setSelected(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the apid of each selected item in list order, or an empty list when none is
     * selected.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> selectList = new ArrayList<Integer>();
        for (BatchStudentBean item : list) {
            if (item.isSelected()) {
                selectList.add(item.getApid());
            }
        }
        return selectList;
    }
}
