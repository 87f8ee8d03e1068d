/*
 * Drives a password reset by phone number and SMS code. Tapping the get-code view calls
 * sendVCodeReq, which sends the number with an MD5 signature and, on success, starts a countdown
 * whose length comes from the server. Submitting runs checkFormData, which validates the fields in
 * order and then calls findUserPwdReq, closing the screen on success. Three text watchers keep the
 * clear icons and the get-code enabled state in step with the text. timerSub is shared by
 * sendCodeTimer and finish so that at most one countdown runs and it stops when the screen closes.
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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.utils.MD5Util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FindPasswdActivity extends JRBaseActivity {

    /**
     * FindPasswdActivity_ViewBinding assigns these fields directly and sets them to null in its
     * unbind, so they stay package-visible and must not be used after unbind.
     */
    EditText mEtAccount;
    ImageView mIvAccountClear;
    EditText mEtVcode;
    TextView mTvGetVcode;
    EditText mEtNewPassword;
    ImageView mIvNewPwdClear;
    EditText mEtConfirmPassword;
    ImageView mIvConfirmPwdClear;
    Button mBtnSubmit;

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPasswdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("找回密码");
        // The watchers fire on every later change, including the programmatic clears in
        // onViewClicked, so icon visibility and the get-code state follow the text from here on.
        mEtAccount.addTextChangedListener(accountTextWatcher);
        mEtNewPassword.addTextChangedListener(newPwdTextWatcher);
        mEtConfirmPassword.addTextChangedListener(confirmPwdTextWatcher);
    }

    /**
     * Receives clicks from the five views wired in the binding and branches on view id; any other
     * id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_clear:
                // Setting empty text fires accountTextWatcher, which hides this clear icon and
                // also disables the get-code view.
                mEtAccount.setText("");
                mEtAccount.requestFocus();
                break;
            case R.id.tv_get_vcode:
                // Counts characters, not digits, and repeats the watcher's 11-character rule so a
                // request is never sent for any other length.
                if (mEtAccount.getText().length() != 11) {
                    toast("请正确填写手机号");
                    return;
                }

                sendVCodeReq(mEtAccount.getText().toString());
                break;
            case R.id.iv_new_pwd_clear:
                mEtNewPassword.setText("");
                mEtNewPassword.requestFocus();
                break;
            case R.id.iv_confirm_pwd_clear:
                mEtConfirmPassword.setText("");
                mEtConfirmPassword.requestFocus();
                break;
            case R.id.btn_submit:
                checkFormData();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows; for
     * example, a 10-character account with every other field empty reports only the phone message.
     * Only lengths and equality are tested, and the content format is left to the server.
     */
    private void checkFormData() {
        if(mEtAccount.getText().toString().length() != 11) {
            toast("请填写11位手机号");
            return;
        }

        if(mEtVcode.getText().toString().length() < 4) {
            toast("请正确填写验证码");
            return;
        }

        if(mEtNewPassword.getText().toString().length() == 0) {
            toast("请填写新密码");
            return;
        }

        if(mEtConfirmPassword.getText().toString().length() == 0) {
            toast("请确认新密码");
            return;
        }

        // Exact, case-sensitive comparison in which spaces count, so "abc" and "abc " are rejected
        // as different.
        if(!mEtNewPassword.getText().toString().equals(mEtConfirmPassword.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }

        findUserPwdReq(mEtAccount.getText().toString(),
                mEtVcode.getText().toString(),
                mEtNewPassword.getText().toString());
    }

    /**
     * doOnTerminate hides the loading dialog on both success and error. The subscription goes to
     * addSubscription so the base activity tracks it. Success toasts and closes the screen, and
     * errors go to the shared onRequestError handler.
     */
    private void findUserPwdReq(String account, String vcode, String newPassword) {
        showLoadingDialog();
        addSubscription(HTTP_HELPER.findUserPwdReq(account, vcode, newPassword)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        toast("密码重置成功");
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    /**
     * Uses the same loading-dialog pattern as findUserPwdReq. On success, focus moves to the code
     * field and the countdown starts.
     */
    private void sendVCodeReq(String account) {
        showLoadingDialog();
        // 请求签名：手机号加盐后取 MD5
        addSubscription(HTTP_HELPER.sendVCodeReq(account, MD5Util.MD5_32(account + "YOUR_SIGN_SALT", "utf-8"))
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void _onNext(JsonObject jsonObject) {
                        toast("验证码已发送，请注意查收");
                        mEtVcode.requestFocus();

                        // The response must carry an integer "waitTime", which sendCodeTimer
                        // treats as seconds.
                        int waitTime = jsonObject.get("waitTime").getAsInt();
                        sendCodeTimer(waitTime);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    /**
     * interval(0, 1s) emits 0, 1, 2, … starting at once, take keeps totalTime + 1 ticks, and each
     * tick becomes the seconds left. For waitTime 3 the label shows 3, 2, 1, 0 and then completes.
     * observeOn moves the ticks onto the main thread because they update the view.
     */
    private void sendCodeTimer(long waitTime) {
        int totalTime = (int) waitTime;
        // Cancels an earlier countdown so that two timers never write to the same label.
        if (timerSub != null) timerSub.unsubscribe();
        timerSub = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalTime + 1)
                .flatMap(second -> Observable.just(totalTime - second.intValue()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leftTime -> {
                    // Disabled again on every tick, so the view stays disabled for the whole
                    // countdown.
                    mTvGetVcode.setEnabled(false);
                    mTvGetVcode.setText(String.format(Locale.getDefault(), "%d秒后重发", leftTime));
                }, throwable -> {
                    System.out.println(throwable.getMessage());
                }, () -> {
                    // Runs after the tick showing 0 and restores the clickable label.
                    mTvGetVcode.setEnabled(true);
                    mTvGetVcode.setText("获取验证码");
                });
        addSubscription(timerSub);
    }

    /**
     * Shows the account clear icon only when there is text, and enables the get-code view only at
     * exactly 11 characters.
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
                mIvAccountClear.setVisibility(View.INVISIBLE);
            } else {
                mIvAccountClear.setVisibility(View.VISIBLE);
            }

            // For example, 10 or 12 characters leave the view disabled.
            if (s.length() == 11) {
                mTvGetVcode.setEnabled(true);
            } else {
                mTvGetVcode.setEnabled(false);
            }
        }
    };

    /**
     * Shows the new-password clear icon only while the field has text.
     */
    private TextWatcher newPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                mIvNewPwdClear.setVisibility(View.INVISIBLE);
            } else {
                mIvNewPwdClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows the confirm-password clear icon only while the field has text.
     */
    private TextWatcher confirmPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                mIvConfirmPwdClear.setVisibility(View.INVISIBLE);
            } else {
                mIvConfirmPwdClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Stays null until the first code is sent, and afterwards holds the latest countdown.
     */
    private Subscription timerSub;
    @Override
    public void finish() {
        super.finish();
        // Stops the countdown on close so its callbacks no longer change the label.
        if(timerSub != null) {
            if(!timerSub.isUnsubscribed()) {
                timerSub.unsubscribe();
            }
        }
    }
}
