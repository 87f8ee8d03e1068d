/*
 * Home screen: it loads the user's details, then the menu list, and shows one row for each menu
 * code it recognizes. getUserInfo starts the chain, and when that request ends either way getMenus
 * runs, so the menu load does not wait for success. The loading dialog is hidden only when the
 * menu request ends. mUserInfo is filled only by a successful user reply and gates opening the
 * user details screen, and a tagged event carrying true reruns the whole chain.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.MenuBean;
import com.telmeria.android.entity.UserInfoBean;
import com.telmeria.android.http.RxSubscriber;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 首页
 */

public class MainActivity extends JRBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_organ_name)
    TextView mTvOrganName;
    @BindView(R.id.tv_row_students_name)
    TextView mTvRowStudentsName;
    @BindView(R.id.ll_row_students)
    LinearLayout mLlRowStudents;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.tv_row_card_name)
    TextView mTvRowCardName;
    @BindView(R.id.ll_row_card)
    LinearLayout mLlRowCard;
    @BindView(R.id.tv_row_class_name)
    TextView mTvRowClassName;
    @BindView(R.id.ll_row_class)
    LinearLayout mLlRowClass;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tv_row_bind_name)
    TextView mTvRowBindName;
    @BindView(R.id.ll_row_bind)
    LinearLayout mLlRowBind;
    @BindView(R.id.line3)
    View mLine3;

    /**
     * Set only by a successful user info reply; it stays null after a failure, which blocks
     * opening the user details screen.
     */
    private UserInfoBean mUserInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle state) {
        super.init(state);
        // Fetching the user also triggers the menu load, so this single call fills the whole
        // screen.
        getUserInfo();
    }

    private void getUserInfo() {
        showLoadingDialog();
        // doOnTerminate fires on completion or on error, so the menus load even when the user
        // request fails, and the dialog stays up until that second request ends.
        addSubscription(HTTP_HELPER.getUserInfoReq().doOnTerminate(this::getMenus)
                .subscribe(new RxSubscriber<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean user) {
                        mUserInfo = user;
                        mTvOrganName.setText(user.getJgmc());
                        mTvUserName.setText(user.getUsername());
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    private void getMenus() {
        showLoadingDialog();
        // The dialog is hidden when the menu request ends, and this is the only hide call in this
        // screen.
        addSubscription(HTTP_HELPER.getMenuListReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<MenuBean>>() {
                    @Override
                    public void _onNext(List<MenuBean> result) {
                        bindMenuData(result);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    private void bindMenuData(List<MenuBean> list) {
        // Each item is matched on its code; items with other codes are skipped, and a null code
        // throws NullPointerException in the string switch.
        for (MenuBean item : list) {
            String code = item.getCode();
            switch (code) {
                // A matched code sets the row label from the item name and makes the row visible,
                // together with a divider in three of the four cases; the third case shows no
                // divider.
                case "550011":
                    mTvRowStudentsName.setText(item.getName());
                    // Rows are only ever made visible here, so a refresh whose list drops a code
                    // leaves that row on screen.
                    mLlRowStudents.setVisibility(View.VISIBLE);
                    mLine1.setVisibility(View.VISIBLE);
                    break;
                case "55000201":
                    mTvRowCardName.setText(item.getName());
                    mLlRowCard.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                    break;
                case "550003":
                    mTvRowClassName.setText(item.getName());
                    mLlRowClass.setVisibility(View.VISIBLE);
                    break;
                case "812":
                    mTvRowBindName.setText(item.getName());
                    mLlRowBind.setVisibility(View.VISIBLE);
                    mLine3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.rl_user_info, R.id.ll_row_students,
            R.id.ll_row_card, R.id.ll_row_class,
            R.id.ll_row_bind, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                // Guards against a user request that failed or has not yet returned.
                if (mUserInfo == null) {
                    toast("缺少用户信息");
                    return;
                }
                UserInfoActivity.start(this, mUserInfo);
                break;
            case R.id.ll_row_students:
                StudentsQueryTermActivity.start(this);
                break;
            case R.id.ll_row_card:
                StudyCardReportActivity.start(this);
                break;
            case R.id.ll_row_class:
                BatchQueryTermActivity.start(this);
                break;
            case R.id.ll_row_bind:
                RegBindCardActivity.start(this);
                break;
            case R.id.iv_setting:
                SettingActivity.start(this);
                break;
        }
    }

    /**
     * Runs on an event posted with this tag; false is ignored, and true reloads the user and,
     * through the chain, the menus.
     */
    @Subscriber(tag = Keys.EVENT_KEY.REFRESH_USERINFO_ACTION)
    public void onRefreshUserInfo(boolean isRefresh) {
        if (isRefresh) {
            getUserInfo();
        }
    }
}
