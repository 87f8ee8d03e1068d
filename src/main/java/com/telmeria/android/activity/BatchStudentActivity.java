/*
 * Lists students page by page so the user can pick some and either add them to a batch or remove
 * them from it, depending on the op type in the launching intent. init checks the batch id, sets
 * up the confirm button for the mode and starts the first fetch; load-more repeats the fetch with
 * the next offset. Selection is stored on the beans: a row tap toggles one row and the nav action
 * toggles all loaded rows. The confirm button collects the selected ids and sends the add or
 * remove request. On success the screen posts OP_BATCH_STU_ACTION, which BatchListActivity handles
 * by reloading, and then closes.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.adapter.BatchStudentAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.BatchStudentBean;
import com.telmeria.android.http.RxSubscriber;
import com.fenmefen.core.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class BatchStudentActivity extends JRBaseActivity implements LoadMoreListView.LoadMoreListener,
        AdapterView.OnItemClickListener {
    LoadMoreListView mListview;
    Button mBtnConfirm;
    TextView mTvNavActionRight;

    /**
     * Shared request parameters: batchId (set in remove mode only) and limit are set once, and
     * offset is rewritten for each request.
     */
    private Map<String, Object> params = new HashMap<>();
    private BatchStudentAdapter mListAdapter;
    private int batchId;
    private int opType; // 0 代表添加到班次， 1代表从班次移除
    /**
     * One-based number of the next page; it advances only after a full page arrives.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Whether select-all is on. The state is also applied to pages that load later, not only to
     * the rows on screen.
     */
    private boolean isSelectAll;

    public static void startForAddStudent(Context context, int batchId) {
        Intent intent = new Intent(context, BatchStudentActivity.class);
        intent.putExtra("BATCH_ID", batchId);
        intent.putExtra("OP_TYPE", 0);
        context.startActivity(intent);
    }

    public static void startForDelStudent(Context context, int batchId) {
        Intent intent = new Intent(context, BatchStudentActivity.class);
        intent.putExtra("BATCH_ID", batchId);
        intent.putExtra("OP_TYPE", 1);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("查看学员");
        mTvNavActionRight.setVisibility(View.VISIBLE);
        mTvNavActionRight.setText("全选");
        opType = getIntent().getIntExtra("OP_TYPE", 0);
        // A missing extra yields -1, which closes the screen before any request is made.
        batchId = getIntent().getIntExtra("BATCH_ID", -1);
        if (batchId == -1) {
            toast("参数错误");
            finish();
            return;
        }
        // Only remove mode filters the student query by batchId; add mode sends no batchId at all.
        if (opType == 1) {
            // 移除时按batchId查询学员
            params.put("batchId", batchId);
            mBtnConfirm.setText("从班次移除");
            mBtnConfirm.setBackgroundResource(R.drawable.red_btn_bg_selector);
        } else {
            mBtnConfirm.setText("加入到班次");
            mBtnConfirm.setBackgroundResource(R.drawable.main_btn_bg_selector);
        }
        // 每页加载20条数据
        params.put("limit", pageSize);
        mListview.setOnItemClickListener(this);
        mListview.setLoadMoreListener(this);
        getBatchStudentsRequest();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_student;
    }

    private void getBatchStudentsRequest() {
        // Page 2 gives offset 20. The loading dialog is shown here, so it also appears for each
        // load-more, not only the first page.
        params.put("offset", (page - 1) * pageSize);
        showLoadingDialog();
        addSubscription(HTTP_HELPER.getBatchStudentsReq(params)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<BatchStudentBean>>() {
                    @Override
                    public void _onNext(List<BatchStudentBean> batchStudentBeanList) {
                        if (page == 1) {
                            mListAdapter = new BatchStudentAdapter(BatchStudentActivity.this, batchStudentBeanList);
                            mListview.setAdapter(mListAdapter);
                        } else {
                            // While select-all is on, rows from later pages are marked selected
                            // before they are appended, so the selection keeps covering the whole
                            // list.
                            if (isSelectAll) {
                                for (BatchStudentBean bean : batchStudentBeanList) {
                                    bean.setSelected(true);
                                }
                            }
                            mListAdapter.appendDatas(batchStudentBeanList);
                        }
                        // Exactly 20 rows means another page may exist; fewer rows mark the list
                        // as finished.
                        if (batchStudentBeanList.size() == pageSize) {
                            mListview.setLoadSuccess();
                            page++;
                        } else {
                            mListview.setLoadFinish();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                        // Reports the failed load to the list. The page counter is left unchanged,
                        // so a retry asks for the same offset.
                        mListview.setLoadFailed();
                    }
                }));
    }

    @Override
    public void onLoadingMore() {
        getBatchStudentsRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 设置单个学员是否选中
        BatchStudentBean bean = mListAdapter.getItem(position);
        // The selection is stored on the bean itself, and the whole list is then redrawn to show
        // it.
        bean.setSelected(!bean.isSelected());
        mListAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navbar_action_right:
                // Toggles between selecting and clearing all loaded rows, and swaps the label to
                // match. Before page 1 has loaded there are no rows, and the tap does nothing.
                if (mListAdapter != null)
                    selectItems(!isSelectAll);
                break;
            case R.id.btn_confirm:
                // An empty selection stops here, so no request is ever sent with an empty id list.
                // Before page 1 has loaded nothing can be selected.
                List<Integer> ids = mListAdapter == null ? new ArrayList<>() : mListAdapter.getSelectedIds();
                if (ids.size() == 0) {
                    toast("未选中任何学员");
                    break;
                }
                if (opType == 0) {
                    // 添加到班次
                    addStudentForBatchRequest(ids);
                } else {
                    // 从班次移除
                    delStudentForBatchRequest(ids);
                }
                break;
        }
    }

    /**
     * Both branches store the new state, swap the nav label between cancel and select-all, and
     * push the state to the adapter.
     */
    private void selectItems(boolean selectAll) {
        if (selectAll) {
            isSelectAll = true;
            mTvNavActionRight.setText("取消");
            mListAdapter.selectAll(isSelectAll);
        } else {
            isSelectAll = false;
            mTvNavActionRight.setText("全选");
            mListAdapter.selectAll(isSelectAll);
        }
    }

    private void addStudentForBatchRequest(List<Integer> ids) {
        Map<String, Object> body = new HashMap<>();
        // Adding sends the ids inside a body map under apIds, while removing passes the id list
        // directly.
        body.put("apIds", ids);
        showLoadingDialog();
        addSubscription(HTTP_HELPER.addStudentForBatchReq(batchId, body)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject obj) {
                        // The event is posted before finish, so a subscriber on this tag can
                        // reload its list while this screen closes.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.OP_BATCH_STU_ACTION);
                        toast("加入班次学员成功");
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    private void delStudentForBatchRequest(List<Integer> ids) {
        showLoadingDialog();
        addSubscription(HTTP_HELPER.delStudentForBatchReq(batchId, ids)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject obj) {
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.OP_BATCH_STU_ACTION);
                        toast("学员已从班次中移除");
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }
}
