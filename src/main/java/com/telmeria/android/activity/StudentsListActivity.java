/*
 * Shows a paged list of the students that match a query request handed in through the launching
 * intent, and lets the user check some or all of them and pass them on to SendSmsActivity. init
 * reads the request back and starts the first fetch. getStudentsReq then requests pages of 20: it
 * builds a new adapter for page 1 and appends to that adapter for later pages, and the load-more
 * callback simply calls it again. The page counter is the shared state here. It moves forward only
 * after a full page arrives and is reset to 1 by the send-success event, which reloads the list
 * from the start. init dereferences the view fields, so they must already be bound when it runs.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.adapter.StudentListAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.StudentBean;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.http.entity.QueryStudentsRequest;
import com.fenmefen.core.widget.LoadMoreListView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @ClassName StudentsListActivity
 * @Description 查询结果列表界面
 */

public class StudentsListActivity extends JRBaseActivity implements
        AdapterView.OnItemClickListener, LoadMoreListView.LoadMoreListener,
        StudentListAdapter.OnItemCheckedListener{

    /**
     * Both view fields are assigned by StudentsListActivity_ViewBinding and are null before
     * binding and after unbind.
     */
    TextView mTvNavActionRight;
    LoadMoreListView mListview;

    /**
     * Serves both as the request limit and as the test for whether another page may exist.
     */
    private final int pageSize = 20;
    /**
     * The 1-based index of the next page to request, from which the request offset is derived.
     */
    private int page = 1;
    private StudentListAdapter mListAdapter;
    private QueryStudentsRequest requestBean;
    /**
     * Holds the current select-all state so the navbar action can flip between selecting and
     * clearing.
     */
    private boolean isSelectAll;

    /**
     * init reads the request back with getParcelableExtra under this same key string, so the two
     * keys must match.
     */
    public static void start(Context context, QueryStudentsRequest requestBean){
        Intent intent = new Intent(context, StudentsListActivity.class);
        intent.putExtra("QUERY_REQUEST_BEAN", requestBean);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        setTitle("查询结果");
        requestBean = getIntent().getParcelableExtra("QUERY_REQUEST_BEAN");
        // With no request there is nothing to query, so the screen closes at once, and the return
        // stops the view setup and the fetch from running.
        if (requestBean == null){
            toast("参数错误");
            finish();
            return;
        }
        mTvNavActionRight.setVisibility(View.VISIBLE);
        mTvNavActionRight.setText("全选");
        mListview.setOnItemClickListener(this);
        mListview.setLoadMoreListener(this);
        // The dialog is hidden by doOnTerminate in getStudentsReq, whether the request succeeds or
        // fails.
        showLoadingDialog();
        getStudentsReq();
    }

    /**
    * @Description       查询学员信息列表网络请求
    */
    private void getStudentsReq(){
        // For example, page 3 gives offset 40 with limit 20, which asks for results 41 to 60.
        requestBean.setOffset((page-1)*pageSize);
        requestBean.setLimit(pageSize);
        addSubscription(HTTP_HELPER.queryStudentListReq(requestBean)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<StudentBean>>() {
                    @Override
                    public void _onNext(List<StudentBean> list) {
                        // The first page replaces the whole adapter, so anything held by the
                        // previous adapter, including checked items, is discarded on a reload.
                        if (page == 1){
                            mListAdapter = new StudentListAdapter(StudentsListActivity.this, list);
                            mListAdapter.setOnItemCheckedListener(StudentsListActivity.this);
                            mListview.setAdapter(mListAdapter);
                            if (list.size() == 0){
                                StudentsListActivity.this.toast("还没有学员数据哦");
                            }
                        }else {
                            // This relies on the adapter having been created when page 1 arrived.
                            mListAdapter.appendDatas(list);
                        }
                        // A full page of 20 means more may follow, so page advances. A short page,
                        // such as 7 items, marks the list finished and leaves page unchanged. When
                        // exactly 20 results exist in total, one more request returns 0 items
                        // before the list is finished.
                        if (list.size() == pageSize){
                            mListview.setLoadSuccess();
                            page++;
                        }else {
                            mListview.setLoadFinish();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        StudentsListActivity.this.onRequestError(e);
                        // page is not advanced on failure, so the next load-more asks for the same
                        // page again.
                        mListview.setLoadFailed();
                    }
                }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StudentDetailActivity.start(this, mListAdapter.getItem(position).getApid());
    }

    @Override
    public void onLoadingMore() {
        // Fetches whatever page _onNext last advanced page to.
        getStudentsReq();
    }

    /**
     * student item checked listener
     * @param isChecked
     * @param checkedCount
     * @param item
     */
    @Override
    public void onItemChecked(boolean isChecked, int checkedCount, StudentBean item) {

    }

    /**
     * Click handler wired by the binding class. The navbar action toggles select-all, and confirm
     * hands the checked students on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navbar_action_right:
                // Equivalent to passing !isSelectAll.
                selectItems(isSelectAll ? false : true);
                break;
            case R.id.btn_confirm:
                // The adapter stays null until the first page arrives, so confirm does nothing
                // before then.
                if (mListAdapter != null){
                    if (!mListAdapter.hasChecked()){
                        toast("请选择学员");
                    }else {
                        SendSmsActivity.start(this, mListAdapter.getSelectedItems());
                    }
                }
                break;
        }
    }

    /**
     * 全选反选
     * @param isSelectAll
     */
    private void selectItems(boolean isSelectAll){
        // Both branches keep the field, the label and the adapter in step, and the label names the
        // action the next tap will perform.
        if (isSelectAll){
            this.isSelectAll = true;
            mTvNavActionRight.setText("取消");
            if (mListAdapter != null){
                mListAdapter.selectAll(this.isSelectAll);
            }
        }else {
            this.isSelectAll = false;
            mTvNavActionRight.setText("全选");
            if (mListAdapter != null){
                mListAdapter.selectAll(this.isSelectAll);
            }
        }
    }

    /**
     * After a successful send, select-all is turned off and the list reloads from page 1, which
     * replaces the adapter.
     */
    @Subscriber(tag = Keys.EVENT_KEY.SEND_SMS_SUCCESS_ACTION)
    public void onSendSmsSuccess(boolean isSuccess){
        if (isSuccess){
            if (isSelectAll){
                selectItems(false);
            }
            page = 1;
            getStudentsReq();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_list;
    }
}
