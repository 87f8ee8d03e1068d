/*
 * Shows a paged list of training batches. It works either as a browse screen, where a row tap
 * opens the detail page and the nav action adds a batch, or as a picker, where the tapped batch is
 * posted on the event bus and the screen closes. init reads the filters from the launching intent
 * into a shared params map and fetches the first page. The list's load-more callback, the
 * add-batch event and the student-change event all call getBatchListRequest again. The page
 * counter decides whether a response replaces the adapter or is appended to it.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.adapter.BatchListAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.BatchItemBean;
import com.telmeria.android.http.RxSubscriber;
import com.fenmefen.core.widget.LoadMoreListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BatchListActivity extends JRBaseActivity implements AdapterView.OnItemClickListener, LoadMoreListView.LoadMoreListener {

    TextView mTvNavActionRight;
    LoadMoreListView mListview;

    /**
     * Request parameters kept for the activity's life: the filters and limit are set once in init,
     * and only offset is rewritten between requests.
     */
    private Map<String, Object> params = new HashMap<>();
    private BatchListAdapter mListAdapter;
    /**
     * True only when launched by startForSelect; it decides both whether the add button shows and
     * what a row tap does.
     */
    private boolean isSelect;
    /**
     * One-based number of the next page to fetch. It advances only after a full page arrives, and
     * the refresh events reset it to 1.
     */
    private int page = 1;
    private final int pageSize = 20;

    /**
     * Passing -1 for state or type, or an empty name, leaves that filter out of the query, as init
     * checks each one.
     */
    public static void startForQuery(Context context, String batchName, int batchState, int trainType) {
        Intent intent = new Intent(context, BatchListActivity.class);
        intent.putExtra("BATCH_NAME", batchName);
        intent.putExtra("BATCH_STATE", batchState);
        intent.putExtra("TRAIN_TYPE", trainType);
        context.startActivity(intent);
    }

    public static void startForSelect(Context context) {
        Intent intent = new Intent(context, BatchListActivity.class);
        intent.putExtra("SELECT_MODEL", true);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("班次列表");
        isSelect = getIntent().getBooleanExtra("SELECT_MODEL", false);
        if (!isSelect) {
            mTvNavActionRight.setVisibility(View.VISIBLE);
            mTvNavActionRight.setText("新增");
            mTvNavActionRight.setOnClickListener(v -> AddBatchActivity.start(this));
        }
        mListview.setOnItemClickListener(this);
        mListview.setLoadMoreListener(this);

        String batchName = getIntent().getStringExtra("BATCH_NAME");
        if (!TextUtils.isEmpty(batchName)) {
            params.put("batch_name", batchName);
        }
        int batchState = getIntent().getIntExtra("BATCH_STATE", -1);
        if (batchState != -1) {
            params.put("batch_state", batchState);
        }
        int trainType = getIntent().getIntExtra("TRAIN_TYPE", -1);
        if (trainType != -1) {
            params.put("train_type", trainType);
        }
        params.put("batch_type", 0);
        // 目前分页加载设置为每页20条
        params.put("limit", pageSize);
        showLoadingDialog();
        getBatchListRequest();
    }

    private void getBatchListRequest() {
        // Offset is derived from the page: page 3 with pageSize 20 gives offset 40.
        params.put("offset", (page - 1) * pageSize);
        addSubscription(HTTP_HELPER.getBatchListReq(params)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<BatchItemBean>>() {
                    @Override
                    public void _onNext(List<BatchItemBean> batchItemBeanList) {
                        // A first page always builds a fresh adapter, so resetting to page 1
                        // discards the rows already shown instead of appending to them.
                        if (page == 1) {
                            mListAdapter = new BatchListAdapter(BatchListActivity.this, batchItemBeanList);
                            mListview.setAdapter(mListAdapter);
                            // 此判断内只在查询第一页时通用
                            if (batchItemBeanList.size() == 0) {
                                toast("还没有班次数据哦");
                            }
                        } else {
                            mListAdapter.appendDatas(batchItemBeanList);
                        }
                        // A full page of 20 means more may follow, so the counter moves on; a
                        // short or empty page ends loading. When the total is an exact multiple of
                        // 20, one extra request returns an empty list, and that is what finishes
                        // the list.
                        if (batchItemBeanList.size() == pageSize) {
                            // 此时应该有更多数据要加载
                            mListview.setLoadSuccess();
                            page++;
                        } else {
                            mListview.setLoadFinish();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classes_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSelect) {
            // In picker mode the chosen bean goes to any subscriber on the select tag, and the
            // picker closes.
            EventBus.getDefault().post(mListAdapter.getItem(position), Keys.EVENT_KEY.SELECT_BATCH_ACTION);
            finish();
        } else {
            BatchDetailActivity.start(this, mListAdapter.getItem(position));
        }
    }

    @Override
    public void onLoadingMore() {
        getBatchListRequest();
    }

    @Subscriber(tag = Keys.EVENT_KEY.ADD_BATCH_SUCCESS_ACTION)
    public void onAddBatchSuccess(boolean success) {
        if (success) {
            page = 1;
            showLoadingDialog();
            getBatchListRequest();
        }
    }


    @Subscriber(tag = Keys.EVENT_KEY.OP_BATCH_STU_ACTION)
    public void onBatchOpStuSuccess(boolean success) {
        if (success) {
            page = 1;
            showLoadingDialog();
            getBatchListRequest();
        }
    }
}
