/*
 * Shows the signed-in user's profile and lets the user edit and save part of it, change the
 * password, or log out. The profile comes from the launch intent or, if absent, from a server
 * request. Either way, bindUserInfoToView fills the fields and leaves the screen in read mode. The
 * right navbar action toggles isEditing through setEidtState: the first tap enables editing, and
 * the next checks the form and sends the changes. A successful save returns to read mode and posts
 * a refresh event. Logout asks for confirmation, fires the logout request, posts a logout event
 * and closes the screen.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.UserInfoBean;
import com.telmeria.android.http.RxSubscriber;
import com.fenmefen.core.utils.AppUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class UserInfoActivity extends JRBaseActivity {
    /**
     * The bean is stored under the key "UserInfoBean", the same key init reads; passing null makes
     * init fetch the profile instead.
     */
    public static void start(Context context, UserInfoBean userInfoBean) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        starter.putExtra("UserInfoBean", userInfoBean);
        context.startActivity(starter);
    }

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.et_user_tel)
    EditText mEtUserTel;
    @BindView(R.id.et_user_address)
    EditText mEtUserAddress;
    @BindView(R.id.tv_user_code)
    TextView mTvUserCode;
    @BindView(R.id.et_user_email)
    EditText mEtUserEmail;
    @BindView(R.id.et_user_qq)
    EditText mEtUserQq;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_navbar_action_right)
    TextView mTvNavActionRight;

    /**
     * True while the editable fields are enabled; it decides what the navbar action and the sex
     * row do on a tap.
     */
    private boolean isEditing;
    private UserInfoBean mUserInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("个人信息");
        mUserInfo = getIntent().getParcelableExtra("UserInfoBean");
        if (mUserInfo == null) {
            getUserInfo();
        } else {
            bindUserInfoToView(mUserInfo);
        }
    }

    private void getUserInfo() {
        showLoadingDialog();
        addSubscription(HTTP_HELPER.getUserInfoReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean bean) {
                        // The fetched bean replaces mUserInfo so later code sees the server copy.
                        mUserInfo = bean;
                        bindUserInfoToView(mUserInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }


    @OnClick({R.id.tv_user_sex, R.id.tv_navbar_action_right, R.id.ll_row_modify_pwd, R.id.btn_exit_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navbar_action_right:
                if (!isEditing) {
                    setEidtState(true);
                } else {
                    checkFormData();
                }
                break;
            case R.id.tv_user_sex:
                // The sex row reacts only in edit mode; in read mode the tap is ignored.
                if (isEditing) {
                    //show select
                    String[] sexArray = new String[]{"男", "女"};
                    new AlertDialog.Builder(this)
                            .setItems(sexArray, (dialog, which) -> mTvUserSex.setText((which == 0) ? "男" : "女"))
                            .create()
                            .show();
                }
                break;
            case R.id.ll_row_modify_pwd:
                ModifyPasswdActivity.start(this);
                break;
            case R.id.btn_exit_submit:
                logoutAction();
                break;
        }
    }


    private void bindUserInfoToView(UserInfoBean bean) {
        mEtUserName.setText(bean.getUsername());
        mTvJgName.setText(bean.getJgmc());
        mEtUserTel.setText(bean.getTelephone());
        mEtUserAddress.setText(bean.getAddress());
        mEtUserEmail.setText(bean.getEmail());
        mEtUserQq.setText(bean.getQq());
        mTvUserCode.setText(bean.getUsercode());
        // Sex "1" shows the second label; any other value, null included, shows the first.
        mTvUserSex.setText("1".equals(bean.getSex()) ? "女" : "男");
        // The action becomes visible only once data is bound, so editing cannot start on an empty
        // form.
        mTvNavActionRight.setVisibility(View.VISIBLE);
        setEidtState(false);
    }

    private void checkFormData() {
        // Only an empty name stops the save; all other fields are sent as typed, even when empty.
        if (mEtUserName.getText().toString().length() == 0) {
            toast("姓名不能为空");
            return;
        }
        modifyUserInfoReq();
    }

    private void modifyUserInfoReq() {
        showLoadingDialog();
        // Sends name, email, sex, QQ and address. The sex label is turned back into "1" for the
        // second label and "0" otherwise, the reverse of the mapping in bindUserInfoToView. The
        // telephone is not sent.
        addSubscription(HTTP_HELPER.modifyUserInfoReq(mEtUserName.getText().toString(),
                mEtUserEmail.getText().toString(),
                mTvUserSex.getText().toString().equals("女") ? "1" : "0",
                mEtUserQq.getText().toString(),
                mEtUserAddress.getText().toString())
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        toast("保存成功");
                        setEidtState(false);
                        // Listeners for REFRESH_USERINFO_ACTION are told to reload; mUserInfo
                        // itself is not updated here.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.REFRESH_USERINFO_ACTION);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    /**
     * Entering edit mode enables only name, address, email and QQ, puts the cursor at the end of
     * the name and opens the keyboard. Leaving it disables those fields and hides the keyboard.
     */
    private void setEidtState(boolean editState) {
        this.isEditing = editState;
        if (editState) {
            mTvNavActionRight.setText("保存");
            mEtUserName.setEnabled(true);
            mEtUserAddress.setEnabled(true);
            mEtUserEmail.setEnabled(true);
            mEtUserQq.setEnabled(true);
            mEtUserName.requestFocus();
            mEtUserName.setSelection(mEtUserName.getText().length());
            AppUtils.openSoftInput(mEtUserName);

        } else {
            mTvNavActionRight.setText("编辑");
            mEtUserName.setEnabled(false);
            mEtUserAddress.setEnabled(false);
            mEtUserEmail.setEnabled(false);
            mEtUserQq.setEnabled(false);
            AppUtils.hideSoftInput(mEtUserName);
        }
    }

    private void logoutAction() {
        new AlertDialog.Builder(this)
                .setMessage("确定要退出？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("退出", (dialog, which) -> {
                    dialog.dismiss();
                    logoutReuest();
                })
                .create()
                .show();

    }

    private void logoutReuest() {
        // The request's result and errors are both ignored. The logout event and finish run right
        // away without waiting for the reply.
        addSubscription(HTTP_HELPER.logoutReq()
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));
        EventBus.getDefault().post(true, Keys.EVENT_KEY.LOGOUT_ACTION);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

}
