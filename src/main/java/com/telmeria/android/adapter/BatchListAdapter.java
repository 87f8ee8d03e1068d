/*
 * Shows batch records in a list, one row per BatchItemBean from the inherited list. getView
 * inflates listitem_batch only when no row can be recycled. It keeps a ViewHolder in the row's tag
 * so later calls skip the view lookups, then refills every field from the item at the given
 * position.
 */
package com.telmeria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.telmeria.android.entity.BatchItemBean;
import com.fenmefen.core.base.BaseAdapter;

import java.util.List;

/**
 * 描述：班次列表适配器
 */
public class BatchListAdapter extends BaseAdapter<BatchItemBean> {

    public BatchListAdapter(Context ctx, List<BatchItemBean> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BatchItemBean item = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no recycled row. Otherwise the holder stored earlier
        // in the tag is reused, so every field of a reused row must be rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_batch, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.mTvItemName.setText(item.getBatch_name());
        holder.mTvItemState.setText(item.getBatch_state());
        // Only state code 1 enables the state label. Both branches set the flag, because a
        // recycled row would otherwise keep the previous item's enabled state.
        if (item.getBatch_state_code() == 1) {
            holder.mTvItemState.setEnabled(true);
        } else {
            holder.mTvItemState.setEnabled(false);
        }
        holder.mTvItemTime.setText("时间: " + item.getCreate_date() + "至" + item.getEnd_date());
        // batch_num is concatenated between a prefix and a unit suffix, so a count of 30 shows as
        // the prefix, 30, then the suffix.
        holder.mTvItemCount.setText("人数: " + item.getBatch_num() + "人");
        holder.mTvItemDes.setText("描述: " + item.getBatch_desc());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView mTvItemName;
        @BindView(R.id.tv_item_state)
        TextView mTvItemState;
        @BindView(R.id.tv_item_time)
        TextView mTvItemTime;
        @BindView(R.id.tv_item_count)
        TextView mTvItemCount;
        @BindView(R.id.tv_item_des)
        TextView mTvItemDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
