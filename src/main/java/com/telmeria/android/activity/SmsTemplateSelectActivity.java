/*
 * Shows the template list passed in the Intent. When a row is tapped, it posts that template under
 * SELECT_TEMPLATE_ACTION and closes, so the sending screen receives the choice through its
 * subscriber.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.adapter.TemplateSelectListAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.SmsTemplateBean;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SmsTemplateSelectActivity extends JRBaseActivity implements AdapterView.OnItemClickListener {


    ListView mListview;
    private TemplateSelectListAdapter mListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_template_select;
    }

    /**
     * The list is put into the Intent as a parcelable extra under TEMPLATE_LIST, which init reads
     * back.
     */
    public static void start(Context context, ArrayList<SmsTemplateBean> smsTemplateBeanList) {
        Intent intent = new Intent(context, SmsTemplateSelectActivity.class);
        intent.putParcelableArrayListExtra("TEMPLATE_LIST", smsTemplateBeanList);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setTitle("请选择短信模板");

        ArrayList<SmsTemplateBean> listData = getIntent().getParcelableArrayListExtra("TEMPLATE_LIST");

        // An empty list only triggers a toast; the screen stays open with no rows to tap.
        if (listData.size() == 0) {
            toast("没有模板数据哦");
        }

        mListview.setOnItemClickListener(this);
        // The adapter shows listData in the order it was passed.
        mListAdapter = new TemplateSelectListAdapter(this, listData);
        mListview.setAdapter(mListAdapter);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItem gives the bean for the tapped row.
        SmsTemplateBean data = mListAdapter.getItem(position);

        // Only subscribers registered for this tag receive the bean; after posting, the screen
        // closes with no result of its own.
        EventBus.getDefault().post(data, Keys.EVENT_KEY.SELECT_TEMPLATE_ACTION);

        finish();
    }
}
