/*
 * Login screen: it fills the account box from a stored value, shows each clear icon only while its
 * box has text, and on submit checks both fields before sending the login request. Clicks reach
 * onViewClicked, which clears a field, opens the agreement, privacy or password-recovery screens,
 * or starts the submit path. The submit path runs checkFormAction and then sendLoginRequest. A
 * successful reply stores the token, moves to MainNewActivity and closes this screen.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.http.RxSubscriber;
import com.fenmefen.core.utils.AppUtils;

import java.util.Map;

/**
 * 登录
 */

public class LoginActivity extends JRBaseActivity {

    /**
     * Starts the screen with a plain intent that carries no extras, so callers need only a
     * Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @BindView(R.id.et_login_account)
    EditText mEtLoginAccount;
    @BindView(R.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R.id.btn_login_submit)
    Button mBtnLoginSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle state) {
        super.init(state);

        // The empty default means a missing stored account leaves the box blank and focus wherever
        // the layout puts it.
        String account = sp.getString(Keys.SP_KEY.ACCOUNT, "");
        if (!TextUtils.isEmpty(account)) {
            mEtLoginAccount.setText(account);
            // With the account already filled, focus moves straight to the password box.
            mEtLoginPassword.requestFocus();
        }

        // The watchers are attached after the prefill, so setting the stored account does not run
        // them; the clear icons change only on later edits.
        mEtLoginAccount.addTextChangedListener(accountTextWatcher);
        mEtLoginPassword.addTextChangedListener(passwordTextWatcher);
    }

    /**
     * Field initializers run during construction, before init, so this watcher already exists when
     * init attaches it.
     */
    private TextWatcher accountTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                // INVISIBLE rather than GONE keeps the icon's space, so the input box does not
                // shift as text appears or vanishes.
                mIvAccountClear.setVisibility(View.INVISIBLE);
            } else {
                mIvAccountClear.setVisibility(View.VISIBLE);
            }
        }
    };

    private TextWatcher passwordTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                mIvPasswordClear.setVisibility(View.INVISIBLE);
            } else {
                mIvPasswordClear.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.iv_account_clear, R.id.iv_password_clear, R.id.btn_login_submit,
            R.id.tv_reg_service, R.id.tv_reg_privacy, R.id.tv_login_findback_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_clear:
                // Clearing the text runs the account watcher, which then hides this clear icon.
                mEtLoginAccount.setText("");
                mEtLoginAccount.requestFocus();
                break;
            case R.id.iv_password_clear:
                mEtLoginPassword.setText("");
                mEtLoginPassword.requestFocus();
                break;
            case R.id.btn_login_submit:
                // The keyboard is hidden before validation, whatever the checks below decide.
                AppUtils.hideSoftInput(mEtLoginPassword);
                checkFormAction();
                break;
            case R.id.tv_reg_service:
                AgreementActivity.start(this);
                break;
            case R.id.tv_reg_privacy:
                WebViewActivity.start(this, "隐私协议", Keys.PRIVACY_URL, false);
                break;
            case R.id.tv_login_findback_pwd:
                FindPasswdActivity.start(this);
                break;
        }
    }

    private void checkFormAction() {
        // The checks run in order, account first, so with both boxes empty only the account toast
        // shows; the test is on length alone, so a value made only of spaces passes.
        if (mEtLoginAccount.getText().length() == 0) {
            toast("请填写账号");
            return;
        }

        if (mEtLoginPassword.getText().length() == 0) {
            toast("请填写密码");
            return;
        }

        sendLoginRequest();
    }

    private void sendLoginRequest() {
        // doOnTerminate below hides this dialog on both success and error, so every ending of the
        // request closes it.
        showLoadingDialog();

        addSubscription(
                HTTP_HELPER.sendLoginReq(
                        mEtLoginAccount.getText().toString(),
                        mEtLoginPassword.getText().toString(),
                        "1", app.getDeviceId_2()
                ).doOnTerminate(this::hideLoadingDialog)
                        .subscribe(new RxSubscriber<Map<String, String>>() {
                            @Override
                            public void _onNext(Map<String, String> result) {
                                // The account is read from the box again when the reply arrives,
                                // not captured when the request was sent; a reply without a token
                                // key makes get return null.
                                app.saveToken(result.get("token"), mEtLoginAccount.getText().toString());

                                MainNewActivity.start(LoginActivity.this);
                                // finish removes the login screen, so Back from the next screen
                                // does not return here.
                                finish();
                            }

                            @Override
                            public void _onError(Throwable e) {
                                // Errors go to the shared handler, and the form keeps its input
                                // for a retry.
                                onRequestError(e);
                            }
                        })
        );
    }
}
