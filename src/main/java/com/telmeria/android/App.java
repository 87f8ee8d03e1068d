/*
 * Application singleton that, on creation, publishes itself through getInstance, opens the default
 * SharedPreferences, configures the Logger, initializes the analytics SDK and, in the main process
 * only, the Tencent IM SDK with a user config whose listeners only log. The device-id and token
 * helpers all go through sp, so they may be called only after onCreate has run; before that
 * getInstance returns null and sp is unset.
 */
package com.telmeria.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.telmeria.android.entity.TxUserSignBean;
import com.fenmefen.core.utils.AppUtils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

public class App extends Application {
    // Tencent IM SDK app id
    private static final int TIM_SDK_APP_ID = 0;

    private final String TAG = App.class.getSimpleName();
    /**
     * Assigned in onCreate before any other setup step, so code that runs later can reach this
     * instance through getInstance.
     */
    private static App app;
    private SharedPreferences sp;
    public TxUserSignBean txUserSignBean;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        initLogger();

        //友盟初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        initTIMSDK();
    }

    private void initLogger() {
        // These settings apply to the global Logger; LogLevel.NONE turns its output off, so the
        // method count and offset have no visible effect until the level is raised.
        Logger.init()
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.NONE)
                .methodOffset(2);
    }

    private void initTIMSDK() {
        // Android runs onCreate in every process of the app, and this check limits SDK init and
        // the user config to the main process.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TIMSdkConfig config = new TIMSdkConfig(TIM_SDK_APP_ID).enableLogPrint(false).setLogLevel(0);
            TIMManager.getInstance().init(getApplicationContext(), config);

            // Runs after TIMManager.init in the same branch, so the listeners are registered only
            // once the manager has been initialized here.
            setTIMUserConfig();
        }
    }

    /**
     * Returns the UUID stored under DEVICEID_UUID; when that key is missing or empty it returns
     * AppUtils.getUUID() instead, without writing that value back to preferences.
     */
    public String getDeviceId_2() {
        String deviceId = sp.getString(Keys.SP_KEY.DEVICEID_UUID, "");
        if (TextUtils.isEmpty(deviceId)) {
            return AppUtils.getUUID();
        }
        return deviceId;
    }

    /**
     * Token and account go through one editor and one apply, so both keys are written together.
     */
    public void saveToken(String token, String account) {
        sp.edit().putString(Keys.SP_KEY.TOKEN, token).putString(Keys.SP_KEY.ACCOUNT, account).apply();
    }

    public String getToken() {
        return sp.getString(Keys.SP_KEY.TOKEN, "");
    }

    /**
     * Removes only the token; the account written by saveToken stays, unlike clearLocalUserCahe,
     * which removes both.
     */
    public void clearToken() {
        sp.edit().remove(Keys.SP_KEY.TOKEN).apply();
    }

    public void clearLocalUserCahe() {
        sp.edit().remove(Keys.SP_KEY.TOKEN).remove(Keys.SP_KEY.ACCOUNT).apply();
    }

    /**
     * 腾讯云用户默认监听
     */
    public void setTIMUserConfig() {
        // Each callback below only writes a Log.i line under TAG and changes no state.
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.i(TAG, "onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
                Log.i(TAG, "onUserSigExpired");
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                Log.i(TAG, "onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Log.i(TAG, "onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Log.i(TAG, "onWifiNeedAuth");
            }
        }).setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                Log.i(TAG, "onGroupTipsEvent, type: " + elem.getTipsType());
            }
        }).setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i(TAG, "onRefresh");
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                Log.i(TAG, "onRefreshConversation, conversation size: " + conversations.size());
            }
        });

        // 屏蔽SDK内部的消息存储
        userConfig.disableStorage();
        // 开启消息已读回执
        userConfig.enableReadReceipt(true);

        // The config takes effect only once it is handed to TIMManager here, so disableStorage and
        // enableReadReceipt must be called before this line.
        TIMManager.getInstance().setUserConfig(userConfig);
    }
}
