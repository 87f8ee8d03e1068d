/*
 * Shows each SmsTemplateBean as one row of the same listitem_select layout that the plain select
 * list uses. Rows are inflated only when no recycled view is given. Each row keeps its
 * ButterKnife-bound ViewHolder as its tag, so rebinding a recycled row only sets its text.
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
import com.telmeria.android.entity.SmsTemplateBean;
import com.fenmefen.core.base.BaseAdapter;

import java.util.List;

/**
 * 描述：短信模板选择列表适配器，每行显示模板的名称
 */
public class TemplateSelectListAdapter extends BaseAdapter<SmsTemplateBean> {

    public TemplateSelectListAdapter(Context ctx, List<SmsTemplateBean> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmsTemplateBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the template's text is shown; its content and checked flag play no part in the row.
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
