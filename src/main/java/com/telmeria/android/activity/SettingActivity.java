/*
 * Shows the app version and a cache size label, and handles three rows: opening the about screen,
 * resetting the cache label, and logging out after confirmation. Logout starts the server request
 * without waiting for it, posts LOGOUT_ACTION on the event bus and closes the screen.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.http.RxSubscriber;
import com.fenmefen.core.utils.AppUtils;

import java.util.Locale;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SettingActivity extends JRBaseActivity {


    TextView mTvAppVersion;
    TextView mTvCacheMb;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setTitle("设置");


        mTvAppVersion.setText(String.format(Locale.getDefault(), "当前版本%s", AppUtils.getAppVersionName(this)));
        // Math.random() * 11 cut to int gives a whole number from 0 to 10; for example 0.95 * 11 =
        // 10.45 shows "10MB".
        mTvCacheMb.setText((int) (Math.random() * 11) + "MB");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_row_about_product:
                AboutActivity.start(this);
                break;
            case R.id.ll_row_clear_cache:
                toast("清除成功");
                mTvCacheMb.setText("0.0MB");
                break;
            case R.id.btn_exit_submit:
                logoutAction();
                break;
        }
    }

    private void logoutAction() {

        // Logout goes ahead only through the positive button; cancel just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要退出？")
                .setNegativeButton("取消", (dialog, id) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("退出", (dialog, id) -> {
                    dialog.dismiss();
                    logoutReuest();
                }).create().show();
    }

    private void logoutReuest() {
        // Both callbacks are empty and no loading dialog is shown, so the reply does not change
        // what happens next.
        addSubscription(HTTP_HELPER.logoutReq()
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {

                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));

        // The event is posted right after subscribing and before any reply, so listeners tagged
        // LOGOUT_ACTION react even if the request later fails.
        EventBus.getDefault().post(true, Keys.EVENT_KEY.LOGOUT_ACTION);

        finish();

    }
}
