/*
 * Splash screen that sets up crash reporting, waits two seconds and then asks for phone-state and
 * storage permissions. If either is refused the app closes. Once both are granted, a first-run
 * dialog asks the user to accept the service and privacy terms, and its result is saved in sp so
 * it shows only until accepted. checkLoginState then opens login or the main screen depending on
 * the stored token and closes the splash.
 */
package com.telmeria.android.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.widget.ServiceAndPrivacyDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.Bugly;

public class LaunchActivity extends JRBaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_luanch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        // The Handler belongs to the thread that runs init, so the delayed block runs on the main
        // thread after 2000 ms.
        new Handler().postDelayed(() -> {
            new RxPermissions(LaunchActivity.this)
                    .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The flag defaults to false, so a fresh install always sees the
                            // consent dialog.
                            if(sp.getBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, false)) {
                                checkLoginState();
                            } else {
                                showServiceConfirmDialog();
                            }
                        } else {
                            finish();
                        }
                    });
        }, 2000);

    }

    /**
     * An empty or null token leads to LoginActivity, and any other value leads to MainNewActivity.
     * The splash then closes so Back does not return to it.
     */
    private void checkLoginState() {
        if(TextUtils.isEmpty(app.getToken())) {
            LoginActivity.start(this);
        } else {
            MainNewActivity.start(this);
        }
        finish();
    }


    private void showServiceConfirmDialog() {
        ServiceAndPrivacyDialog dialog = new ServiceAndPrivacyDialog(this);
        dialog.setOnDialogOnClickListener(new ServiceAndPrivacyDialog.OnDialogOnClickListener() {
            @Override
            public void onDialogButtonClick(int which) {
                switch (which) {
                    case 0: // 不同意
                        finish();
                        break;
                    case 1: // 同意
                        // apply writes in the background, so routing continues without waiting for
                        // the write.
                        sp.edit().putBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, true).apply();
                        checkLoginState();
                        break;
                }
            }

            @Override
            public void onMessageLinkClick(int which) {
                // The links open the terms on top of the splash and do not dismiss the dialog.
                switch (which) {
                    case 0: // 服务协议
                        AgreementActivity.start(LaunchActivity.this);
                        break;
                    case 1: // 隐私协议
                        WebViewActivity.start(LaunchActivity.this,
                                "隐私协议",
                                Keys.PRIVACY_URL,
                                false);
                        break;
                }
            }
        });
        dialog.show();
    }
}
