/*
 * Shows a single-choice list for one of five selection kinds and hands the tapped entry back
 * through the event bus. Each static starter puts the kind under SELECT_TYPE plus the ids that
 * kind needs; init reads the kind back, rejects anything outside 1 to 5, and runs the matching
 * request. Each request shows a loading dialog, hides it when the stream terminates, and passes
 * the resulting list to bindDataToView, which installs a fresh adapter. A tap stamps the item with
 * the kind, posts it under the select callback key and closes the screen.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.adapter.SelectListAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.SelectItemBean;
import com.telmeria.android.http.RxSubscriber;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ListSelectActivity extends JRBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled in by the generated view binding before init runs, so init can attach the click
     * listener directly.
     */
    @BindView(R.id.listview)
    ListView mListview;
    private SelectListAdapter mListAdapter;

    /**
     * Selection kind, 1 to 5, taken from the intent in init; onItemClick copies it onto the chosen
     * item so the receiver can tell which list answered.
     */
    private int selectType = 1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list_select;
    }

    /**
     * Kind 1 needs no further extras; its request sends empty strings for both arguments.
     */
    public static void startForSelectIndustry(Context context) {
        Intent intent = new Intent(context, ListSelectActivity.class);
        intent.putExtra("SELECT_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * projectType travels under the PROJECT_TYPE key; init reads it back with a default of 0 when
     * absent.
     */
    public static void startForSelectCategory(Context context, String industryId, int projectType) {
        Intent intent = new Intent(context, ListSelectActivity.class);
        intent.putExtra("SELECT_TYPE", 2);
        intent.putExtra("INDUSTRY", industryId);
        intent.putExtra("PROJECT_TYPE", projectType);
        context.startActivity(intent);
    }

    /**
     * Kind 3: categoryId travels under CATEGORY and is handed to the project request unchanged.
     */
    public static void startForSelectProject(Context context, String categoryId) {
        Intent intent = new Intent(context, ListSelectActivity.class);
        intent.putExtra("SELECT_TYPE", 3);
        intent.putExtra("CATEGORY", categoryId);
        context.startActivity(intent);
    }

    /**
     * Kind 4 carries PROJECT_ID and PROJECT_TYPE; a missing PROJECT_TYPE is read back as 0.
     */
    public static void startForSelectCardTypeCode(Context context, String projectId, int projectType) {
        Intent intent = new Intent(context, ListSelectActivity.class);
        intent.putExtra("SELECT_TYPE", 4);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("PROJECT_TYPE", projectType);
        context.startActivity(intent);
    }

    /**
     * Kind 5 adds no extras, matching a request that takes no arguments.
     */
    public static void startForSelectSubOrgs(Context context) {
        Intent intent = new Intent(context, ListSelectActivity.class);
        intent.putExtra("SELECT_TYPE", 5);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("请选择");
        // A missing SELECT_TYPE falls back to 1, so a bare intent opens the industry list; a value
        // such as 7 gets through here and is caught by the check below.
        selectType = getIntent().getIntExtra("SELECT_TYPE", 1);
        // 如果不是有效的选择类型，则退出
        if (selectType != 1 && selectType != 2 && selectType != 3 && selectType != 4 && selectType != 5) {
            toast("参数错误");
            finish();
            // finish() does not end this method, so the return is what keeps the listener and
            // request from being set up on a closing screen.
            return;
        }

        // onItemClick reads mListAdapter, which is only created once a request delivers data;
        // until then the list has no rows to tap.
        mListview.setOnItemClickListener(this);

        // 请求数据
        switch (selectType) {
            case 1:
                getIndustriesRequest();
                break;
            case 2:
                getCategoryRequest(getIntent().getStringExtra("INDUSTRY"),
                        getIntent().getIntExtra("PROJECT_TYPE", 0));
                break;
            case 3:
                getProjectsRequest(getIntent().getStringExtra("CATEGORY"));
                break;
            case 4:
                getCardTypeCodeRequest(getIntent().getStringExtra("PROJECT_ID"),
                        getIntent().getIntExtra("PROJECT_TYPE", 0));
                break;
            case 5:
                getSubOrgsRequest();
                break;
            // Unreachable, since the range check above already turned away every other value.
            default:
                break;
        }
    }


    //=============================================================================================
    // 请求数据
    //=============================================================================================

    // 获取所有行业信息
    private void getIndustriesRequest() {
        showLoadingDialog();
        // doOnTerminate hides the dialog on both success and error, so neither callback has to.
        addSubscription(HTTP_HELPER.getIndustriesReq("", "")
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<SelectItemBean>>() {
                    @Override
                    public void _onNext(List<SelectItemBean> dataList) {
                        bindDataToView(dataList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    // 获取对应的项目类型信息
    private void getCategoryRequest(String selectedIndustry, int projectType) {
        showLoadingDialog();
        // projectType comes from the intent, defaulting to 0; the third argument is always 0 here.
        addSubscription(HTTP_HELPER.getJobCotegoriesReq(selectedIndustry, projectType, 0)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<SelectItemBean>>() {
                    @Override
                    public void _onNext(List<SelectItemBean> dataList) {
                        bindDataToView(dataList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    // 根据项目类别获取所有的项目信息
    private void getProjectsRequest(String categoryId) {
        showLoadingDialog();
        // Both numeric arguments are fixed at 0; only the category id varies between calls.
        addSubscription(HTTP_HELPER.getJobProjectsReq(categoryId, 0, 0)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<SelectItemBean>>() {
                    @Override
                    public void _onNext(List<SelectItemBean> dataList) {
                        bindDataToView(dataList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    // 根据项目查询人员类型
    private void getCardTypeCodeRequest(String projectId, int projectType) {
        showLoadingDialog();
        // projectId is whatever the starter stored under PROJECT_ID, null if it was absent, and is
        // passed on as is.
        addSubscription(HTTP_HELPER.getCardTypeCodeReq(projectId, projectType)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<SelectItemBean>>() {
                    @Override
                    public void _onNext(List<SelectItemBean> dataList) {
                        bindDataToView(dataList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    // 查询下属单位
    private void getSubOrgsRequest() {
        showLoadingDialog();
        addSubscription(HTTP_HELPER.getSubOrgsReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<SelectItemBean>>() {
                    @Override
                    public void _onNext(List<SelectItemBean> dataList) {
                        bindDataToView(dataList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    //=============================================================================================
    // 内部方法
    //=============================================================================================
    // 把数据绑定到View上进行显示
    private void bindDataToView(List<SelectItemBean> dataList) {
        // An empty list still gets an adapter below, so the view shows no rows and only the toast
        // tells the user nothing came back.
        if (dataList.size() == 0) {
            toast("没有内容了哦");
        }
        // Each call builds a new adapter and replaces any earlier one rather than updating it in
        // place.
        mListAdapter = new SelectListAdapter(this, dataList);
        mListview.setAdapter(mListAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current adapter's data, so this is the bean behind the tapped row.
        SelectItemBean item = mListAdapter.getItem(position);
        // Mutates the bean held by the adapter before posting; a tap in the category list, for
        // example, sends the item with type 2.
        item.setType(selectType);
        // Receivers registered for SELECT_CALLBACK_ACTION get the item; the activity then closes,
        // so one tap yields one event.
        EventBus.getDefault().post(item, Keys.EVENT_KEY.SELECT_CALLBACK_ACTION);
        finish();
    }
}
