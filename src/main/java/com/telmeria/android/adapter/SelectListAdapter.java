/*
 * Shows each SelectItemBean as one row of listitem_select, with the item's text in that row's only
 * text view. getView inflates a row only when the list hands in no recycled view. The new row's
 * ViewHolder, bound through ButterKnife, is stored as the view's tag, so a recycled row gets its
 * holder back without a second lookup.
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
import com.telmeria.android.entity.SelectItemBean;
import com.fenmefen.core.base.BaseAdapter;

import java.util.List;

/**
 * 描述：选择列表适配器，每行显示一项的文字
 */
public class SelectListAdapter extends BaseAdapter<SelectItemBean> {

    public SelectListAdapter(Context ctx, List<SelectItemBean> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectItemBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; the parent is passed
            // only so the row's layout params resolve.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set on it when it was inflated above.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvItemText.setText(item.getText());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_text)
        TextView mTvItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
