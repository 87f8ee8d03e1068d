/*
 * Runs the change-password form: three password fields, each with a clear icon, and a submit
 * button. After every edit, a text watcher shows or hides that field's clear icon and re-evaluates
 * whether the button is enabled. A tap on the button compares the new and confirmation passwords
 * and, if they match, sends the old and new passwords in one request. On success, the screen posts
 * a logout event and closes itself; on failure, it hands the error to the base activity's
 * onRequestError.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.http.RxSubscriber;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ModifyPasswdActivity extends JRBaseActivity {
    EditText mEtOldPwd;
    ImageView mIvOldPwdClear;
    EditText mEtNewPwd;
    ImageView mIvNewPwdClear;
    EditText mEtConfirmPwd;
    ImageView mIvConfirmPwdClear;
    Button mBtnModify;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setTitle("修改密码");

        // The watcher fields are set by field initializers when the object is constructed, so they
        // are already non-null when init runs.
        mEtOldPwd.addTextChangedListener(oldPwdTextWatcher);
        mEtNewPwd.addTextChangedListener(newPwdTextWatcher);
        mEtConfirmPwd.addTextChangedListener(confirmPwdTextWatcher);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_pwd_clear:
                // Clearing the text fires that field's watcher, which hides the icon and re-checks
                // the button.
                mEtOldPwd.setText("");
                mEtOldPwd.requestFocus();
                break;
            case R.id.iv_new_pwd_clear:
                mEtNewPwd.setText("");
                mEtNewPwd.requestFocus();
                break;
            case R.id.iv_confirm_pwd_clear:
                mEtConfirmPwd.setText("");
                mEtConfirmPwd.requestFocus();
                break;
            case R.id.btn_modify:
                checkFormData();
                break;
        }
    }

    private void checkSubmitBtnEnable() {
        // Only lengths are compared here, so the button can be enabled while the passwords differ.
        // For example, a new password of abc and a confirmation of abd enable it, and
        // checkFormData then rejects the pair.
        if (mEtOldPwd.getText().length() > 0 && mEtNewPwd.getText().length() > 0 && mEtNewPwd.getText().length() == mEtConfirmPwd.getText().length()) {
            mBtnModify.setEnabled(true);
        } else {
            mBtnModify.setEnabled(false);
        }
    }

    private TextWatcher oldPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable inputText) {
            // INVISIBLE keeps the icon's space in the layout, so the field does not shift when the
            // icon appears or disappears.
            if (inputText.length() == 0)
                mIvOldPwdClear.setVisibility(View.INVISIBLE);
            else
                mIvOldPwdClear.setVisibility(View.VISIBLE);

            checkSubmitBtnEnable();
        }
    };

    private TextWatcher newPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable inputText) {
            if (inputText.length() == 0)
                mIvNewPwdClear.setVisibility(View.INVISIBLE);
            else
                mIvNewPwdClear.setVisibility(View.VISIBLE);

            checkSubmitBtnEnable();
        }
    };

    private TextWatcher confirmPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable inputText) {
            if (inputText.length() == 0)
                mIvConfirmPwdClear.setVisibility(View.INVISIBLE);
            else
                mIvConfirmPwdClear.setVisibility(View.VISIBLE);

            checkSubmitBtnEnable();
        }
    };

    private void checkFormData() {
        // This exact string comparison is the real check. The button state only guarantees
        // non-empty fields and equal lengths.
        if (!mEtNewPwd.getText().toString().equals(mEtConfirmPwd.getText().toString())) {
            toast("两次输入的新密码不一致");
        } else {
            modifyPwdReq();
        }
    }

    private void modifyPwdReq() {
        showLoadingDialog();
        // doOnTerminate hides the loading dialog on both success and error, matching the
        // showLoadingDialog call above.
        addSubscription(HTTP_HELPER.modifyPwdReq(mEtOldPwd.getText().toString(), mEtNewPwd.getText().toString())
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        toast("修改成功，请重新登录");
                        // Posts true under the logout tag, so subscribers registered for that tag
                        // can end the session before this screen finishes.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.LOGOUT_ACTION);
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }
}
