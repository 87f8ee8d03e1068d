/*
 * Runs a live broadcast room. On startup it lays out the video and bullet-comment views and asks
 * for camera and microphone permission. Once permission is granted it sets up the TRTC engine,
 * starts the local camera preview and enters the RTC room, using a user id and signature that are
 * fetched once and then cached on the app object. Entering the room also logs into the IM SDK,
 * whose login callback looks up, creates if needed, and joins a chat group named from the room id.
 * Typed messages go to that group and also show locally as bullet comments, and incoming group
 * text is shown the same way. A Handler-driven timer auto-hides the top bar, and HTTP calls report
 * entering, a per-minute heat tick and leaving, with leaving tied to finish().
 */
package com.telmeria.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.google.gson.JsonObject;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.DanMuUserBean;
import com.telmeria.android.entity.TxUserSignBean;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.widget.KeyboardEditText;
import com.fenmefen.core.utils.AppUtils;
import com.fenmefen.core.utils.DisplayUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播间界面
 */

public class LivingRoomActivity extends JRBaseActivity implements TIMMessageListener {

    TXCloudVideoView mCloudVideoView;           //视频画面View
    RelativeLayout mRlTopBar;                   //顶部Bar
    LinearLayout mLlTopRightBar;                //顶部右侧Bar
    ImageView mIvMicrophoneSwitch;              //麦克风开关
    RelativeLayout mRlBottomBar;                //底部Bar
    KeyboardEditText mEtInputMsg;               //输入Edit
    Button mBtnSendMsg;                         //发送按钮
    DanMuView mDanMuView;                       //弹幕View
    ImageView mIvComments;                      //聊天弹窗
    ToggleButton mTgBtnDanMu;                   //弹幕开关Btn
    /**
     * Stays null until camera and microphone permission is granted and initTRTC runs; finish()
     * checks for null before exiting the room.
     */
    private TRTCCloud mTRTCCloud;               //腾讯RTC SDK引用
    /**
     * Holds the portrait screen width and height, captured once in init; the landscape layout
     * reuses them with the two values swapped.
     */
    private FrameLayout.LayoutParams mLpContent;//屏幕内容实际尺寸
    /**
     * Created lazily on the main looper by the first showTopBottomBar call, and used only to
     * schedule and cancel hiddenBarRunnable.
     */
    private Handler mHandler;                   //Handler
    private int roomId;                         //房间Id
    private int courseId;                       //课程Id
    private String timGroupId;                  //群组Id
    /**
     * Set by setContentLayout; hiddenTopBottomBar only switches the window to fullscreen while
     * this is true.
     */
    private boolean isLandscape;                //是否是横屏

    private final String TAG = LivingRoomActivity.class.getSimpleName();
    /**
     * Passed to every startLocalPreview call and flipped by the camera-switch click, which
     * restarts the preview with the new value.
     */
    private boolean mIsFrontCamera = true;      //摄像头默认前置
    /**
     * Toggled by the microphone click; muteLocalAudio receives its negation, so true means local
     * audio is sent.
     */
    private boolean mMicrophoneEnable = true;   //麦克风默认开启

    /**
     * Both ids travel as int extras under the keys that init reads back; a missing extra falls
     * back to 0 there.
     */
    public static void start(Context context, int roomId, int courseId) {
        Intent intent = new Intent(context, LivingRoomActivity.class);
        intent.putExtra("PARAM_ROOM_ID", roomId);
        intent.putExtra("PARAM_COURSE_ID", courseId);
        context.startActivity(intent);
    }

    /**
     * Android only accepts requestWindowFeature before content is added to the window, so this
     * call only takes effect if it runs before the layout is inflated.
     */
    @Override
    protected int getLayoutResId() {
        //去除ActionBar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_live_room;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //透明化状态栏
        initStatusBar(R.color.transparent, 0, true);
        //两次横屏切换不会重新获取尺寸
        mLpContent = new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
        // mLpContent must be set before this call because setContentLayout returns early when it
        // is null. Starting in portrait also shows the top bar and arms its 15-second hide timer.
        setContentLayout(Configuration.ORIENTATION_PORTRAIT);
        // A missing extra gives roomId 0, which the next lines turn into the group id "@TZZX#0".
        roomId = getIntent().getIntExtra("PARAM_ROOM_ID", 0);
        courseId = getIntent().getIntExtra("PARAM_COURSE_ID", 0);
        timGroupId = String.format(Locale.getDefault(), "@TZZX#%d", roomId);
        //空点击
        mRlTopBar.setOnClickListener(v -> {

        });
        //发送消息键
        mEtInputMsg.setOnEditorActionListener((v, actionId, event) -> {
            // The send action on the keyboard reuses the send button's click path, so both routes
            // behave the same.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mBtnSendMsg.performClick();
            }
            // Returning false lets the keyboard's default handling continue after the send click
            // has been triggered.
            return false;
        });
        //键盘状态改变监听
        KeyboardVisibilityEvent.setEventListener(LivingRoomActivity.this, isOpen -> mRlBottomBar.setVisibility(isOpen ? View.VISIBLE : View.GONE));
        //初始化弹幕
        initDanMu();
        //键盘隐藏监听
        mEtInputMsg.setOnKeyBoardHideListener((keyCode, event) -> {
            //键盘隐藏
            mEtInputMsg.clearFocus();
            mRlBottomBar.setVisibility(View.GONE);
        });
        //显示顶部底部Bar
        showTopBottomBar();
        //获取麦克风摄像头权限
        new RxPermissions(LivingRoomActivity.this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    // Only a full grant leads to creating TRTC, starting the preview and entering
                    // the room. A refusal finishes the activity, and that also sends the
                    // leave-room request.
                    if (granted) {
                        //初始化腾讯云SDK
                        initTRTC();
                        //开启摄像头预览
                        startLocalPreview();
                        //获取用户ID与根据ID获取UserSig
                        getLiveUserIdAndSign();
                    } else {
                        toast("\u83b7\u53d6\u6743\u9650\u5931\u8d25");
                        finish();
                    }
                });
        //进入直播间
        enterLiveRoomRequest();
        //开始直播间热度增长
        startLiveHeatRequest();
    }

    /**
     * 获取签名信息
     */
    protected void getLiveUserIdAndSign() {
        // A signature cached on app by an earlier visit is reused directly, which skips the
        // network call and the loading dialog.
        if (app.txUserSignBean != null) {
            //进入TRTC SDK房间
            enterRoom(app.txUserSignBean.getUserId(), app.txUserSignBean.getSig(), roomId);
            return;
        }
        // doOnTerminate hides the loading dialog on both success and error.
        showLoadingDialog();
        addSubscription(HTTP_HELPER.getLiveUserSigReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<TxUserSignBean>() {
                    @Override
                    public void _onNext(TxUserSignBean txUserSignBean) {
                        // Caching the bean lets later room entries in the same process skip this
                        // request.
                        app.txUserSignBean = txUserSignBean;
                        enterRoom(txUserSignBean.getUserId(), txUserSignBean.getSig(), roomId);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                        // Without a signature the room cannot be entered, so any error closes the
                        // activity.
                        finish();
                    }
                }));
    }

    /**
     * View点击
     *
     * @param view View
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            //关闭按钮
            case R.id.ib_navbar_back_left:
                onBackPressed();
                break;
            //切换摄像头
            case R.id.iv_camera_switch:
                // Switching cameras means stopping the preview and restarting it on the same view
                // with the flipped flag.
                mTRTCCloud.stopLocalPreview();
                mIsFrontCamera = !mIsFrontCamera;
                mTRTCCloud.startLocalPreview(mIsFrontCamera, mCloudVideoView);
                toast(mIsFrontCamera ? "\u5df2\u5207\u6362\u524d\u7f6e\u955c\u5934" : "\u5df2\u5207\u6362\u540e\u7f6e\u955c\u5934");
                break;
            //开关麦克风
            case R.id.iv_microphone_switch:
                // The flag, the icon and the SDK mute state change together so they stay in step.
                mMicrophoneEnable = !mMicrophoneEnable;
                mIvMicrophoneSwitch.setImageResource(mMicrophoneEnable ? R.drawable.ic_micphone_on : R.drawable.ic_micphone_off);
                mTRTCCloud.muteLocalAudio(!mMicrophoneEnable);
                toast(mMicrophoneEnable ? "\u5df2\u542f\u7528\u9ea6\u514b\u98ce" : "\u5df2\u7981\u7528\u9ea6\u514b\u98ce");
                break;
            //聊天
            case R.id.iv_comments:
                // The bar's visibility is the current state; the comment button opens or closes
                // the input bar and the soft keyboard together.
                if (mRlBottomBar.getVisibility() == View.GONE) {
                    mRlBottomBar.setVisibility(View.VISIBLE);
                    mEtInputMsg.requestFocus();
                    AppUtils.openSoftInput(mEtInputMsg);
                } else {
                    mRlBottomBar.setVisibility(View.GONE);
                    mEtInputMsg.clearFocus();
                    AppUtils.hideSoftInput(mEtInputMsg);
                }
                break;
            //发送消息
            case R.id.btn_send_msg:
                // Empty input is ignored. The text is read twice, once for the IM send and once
                // for the server chat log, so clearing it must stay after both reads.
                if (!TextUtils.isEmpty(mEtInputMsg.getText())) {
                    sendTIMMessage(mEtInputMsg.getText().toString());
                    //存储老师发送消息
                    addSubscription(
                            HTTP_HELPER
                                    .addTeacherChatLogReq(roomId, mEtInputMsg.getText().toString())
                                    .subscribe()
                    );
                    mEtInputMsg.setText("");
                    mRlBottomBar.setVisibility(View.GONE);
                    mEtInputMsg.clearFocus();
                    AppUtils.hideSoftInput(mEtInputMsg);
                }
                break;
            //视频View点击
            case R.id.tx_cloud_video_view:
                // Tapping the video toggles the top bar by its current visibility; showing it
                // restarts the hide timer.
                if (mRlTopBar.getVisibility() == View.VISIBLE) {
                    hiddenTopBottomBar();
                } else {
                    showTopBottomBar();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏顶部底部Bar
     */
    private Runnable hiddenBarRunnable = () -> runOnUiThread(this::hiddenTopBottomBar);

    /**
     * 显示顶部底部Bar
     */
    private void showTopBottomBar() {
        mRlTopBar.setVisibility(View.VISIBLE);
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Removing the pending runnable before posting resets the timer. Each call therefore gets
        // a full 15 seconds (15 * 1000 ms) instead of stacking several hide callbacks.
        mHandler.removeCallbacks(hiddenBarRunnable);
        mHandler.postDelayed(hiddenBarRunnable, 15 * 1000);
        // Clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS undoes the fullscreen state that
        // hiddenTopBottomBar sets in landscape, so the status bar comes back with the top bar.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 隐藏顶部底部Bar
     */
    private void hiddenTopBottomBar() {
        // Cancelling the timer keeps a manual hide from being followed by a scheduled one.
        mRlTopBar.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacks(hiddenBarRunnable);
        }
        // In portrait only the bar is hidden and the window stays out of fullscreen.
        if (!isLandscape) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().invalidate();
    }

    /**
     * 初始化直播参数
     */
    private void initTRTC() {
        // sharedInstance hands out one engine per process, which onDestroy releases with
        // destroySharedInstance.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener() {
            /**
             * 进入房间回调
             *
             * @param result If result is greater than 0, that means entering the room succeeded; if it is less than 0, it means an error occurred
             */
            @Override
            public void onEnterRoom(long result) {
                // Only a successful entry reveals the top-right bar; a failed entry shows the
                // error code and closes the activity.
                if (result > 0) {
                    mLlTopRightBar.setVisibility(View.VISIBLE);
                    toast("\u8fdb\u623f\u6210\u529f\uff0c\u603b\u8ba1\u8017\u65f6[" + result + "]ms");
                } else {
                    toast("\u8fdb\u623f\u5931\u8d25\uff0c\u9519\u8bef\u7801[" + result + "]");
                    finish();
                }
            }

            /**
             * 离开房间回调
             *
             * @param reason ExitRoom reasons
             */
            @Override
            public void onExitRoom(int reason) {
                // Leaving the room is only logged; teardown is driven from finish() rather than
                // from this callback.
                Log.i(TAG, "onExitRoom: reason = " + reason);
            }

            /**
             * 错误回调，SDK 不可恢复的错误，一定要监听，并分情况给用户适当的界面提示
             *
             * @param errCode error code
             * @param errMsg error message
             * @param extraInfo extra information
             */
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                Log.d(TAG,"sdk callback onError");
                toast("onError: " + errMsg + "[" + errCode + "]");
                // Unrecoverable SDK errors close the activity, and finish() then exits the room
                // and logs out of IM.
                finish();
            }
        });
    }

    /**
     * 开启本地摄像头预览
     */
    private void startLocalPreview() {
        // 设置本地视频的渲染模式
        mTRTCCloud.setLocalViewFillMode(1);
        // 开启摄像头预览
        mTRTCCloud.startLocalPreview(mIsFrontCamera, mCloudVideoView);
        //设置美颜强度
        mTRTCCloud.getBeautyManager().setBeautyLevel(5);
        //设置美白强度
        mTRTCCloud.getBeautyManager().setWhitenessLevel(2);
        //设置视频编码参数
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // The preview has already started on mCloudVideoView, with the beauty and whiteness levels
        // set, before these encoder values are applied. Frame rate is 15 and bitrate 1200, and the
        // resolution fields are passed to the SDK as plain numbers. Audio capture is started last.
        encParam.videoResolution = 112;                                             //视频分辨率
        encParam.videoFps = 15;                                                     //视频帧率
        encParam.videoBitrate = 1200;                                               //视频码率
        encParam.videoResolutionMode = 1;                                           //分辨率模式
        mTRTCCloud.setVideoEncoderParam(encParam);
        //开启麦克风音频
        mTRTCCloud.startLocalAudio();
    }

    /**
     * 进入TRTC房间
     *
     * @param userId  用户Id
     * @param userSig 用户签名信息
     * @param roomId  房间Id
     */
    private void enterRoom(String userId, String userSig, int roomId) {
        // Room entry completes asynchronously and is reported through onEnterRoom in the listener
        // set in initTRTC.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        //应用Id
        params.sdkAppId = 0;
        //用户Id
        params.userId = userId;
        //用户签名信息
        params.userSig = userSig;
        //房间号
        params.roomId = roomId;
        mTRTCCloud.enterRoom(params, 1);
        // The IM message listener is registered before login so it is already in place when group
        // messages start arriving. Group lookup and joining continue in timLoginCallBack.
        TIMManager.getInstance().addMessageListener(this);
        TIMManager.getInstance().login(userId, userSig, timLoginCallBack);
    }

    /**
     * 监听屏幕尺寸改变
     *
     * @param newConfig 屏幕新尺寸信息
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity declares it handles, and
        // the layout is then adjusted in place without recreating the activity.
        super.onConfigurationChanged(newConfig);
        setContentLayout(newConfig.orientation);
    }

    /**
     * 重新设置屏幕显示View尺寸位置数据（屏幕横竖切换时调用）
     *
     * @param orientation 屏幕方向
     */
    private void setContentLayout(int orientation) {
        // Returns without doing anything until both the video view and the captured screen size
        // exist.
        if (mCloudVideoView == null || mLpContent == null) {
            return;
        }
        //竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the bullet-comment view is 80dp shorter than the screen and pinned to
            // the bottom. For example, on a 1080x1920 screen at density 3 it is 1920 - 240 = 1680
            // px tall.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(mLpContent.width, mLpContent.height, Gravity.CENTER);
            FrameLayout.LayoutParams danMuParams = new FrameLayout.LayoutParams(mLpContent.width, mLpContent.height - DisplayUtils.dp2px(LivingRoomActivity.this, 80f), Gravity.BOTTOM);
            mCloudVideoView.setLayoutParams(contentParams);
            mDanMuView.setLayoutParams(danMuParams);
            Log.i(TAG, "\u5c4f\u5e55\u8bbe\u7f6e\u4e3a\uff1a\u7ad6\u5c4f");
            showTopBottomBar();
            isLandscape = false;
        }
        //横屏
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape swaps the captured portrait size, e.g. 1080x1920 becomes 1920x1080, and
            // the bullet-comment view gets the same full-size params as the video.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(mLpContent.height, mLpContent.width, Gravity.CENTER);
            mCloudVideoView.setLayoutParams(contentParams);
            mDanMuView.setLayoutParams(contentParams);
            showTopBottomBar();
            Log.i(TAG, "\u5c4f\u5e55\u8bbe\u7f6e\u4e3a\uff1a\u6a2a\u5c4f");
            // isLandscape is set after the bar is shown but long before its 15-second hide fires,
            // so the auto-hide sees the new orientation.
            isLandscape = true;
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: only the confirm button calls finish(). The close
        // button in onViewClick goes through this same dialog.
        new AlertDialog.Builder(LivingRoomActivity.this)
                .setMessage("\u786e\u5b9a\u8981\u5173\u95ed\u76f4\u64ad\uff1f")
                .setNegativeButton("\u53d6\u6d88", (di, i) -> di.dismiss())
                .setPositiveButton("\u5173\u95ed\u76f4\u64ad", (di, i) -> {
                    di.dismiss();
                    finish();
                }).create().show();
    }

    /**
     * 屏幕常亮
     */
    @Override
    protected void onResume() {
        //设置当前Activity为常亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen is kept on only while the activity is resumed; onPause removes the flag.
        super.onResume();
    }

    /**
     * 屏幕关闭常亮
     */
    @Override
    protected void onPause() {
        //取消常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    /**
     * 退出房间并注销登录
     */
    @Override
    public void finish() {
        // Each closing path in this class calls finish(): back confirmation, permission refusal,
        // signature failure and RTC errors. Putting teardown here makes all of them exit the RTC
        // room, remove the IM listener, log out and report leaving.
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
        //移除消息接受监听
        TIMManager.getInstance().removeMessageListener(this);
        // logout is given no callback, so its outcome is not observed.
        TIMManager.getInstance().logout(null);
        exitLiveRoomRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the hide runnable stops it from firing after destruction. The shared TRTC
        // engine is released here, after finish() has already exited the room.
        if (mHandler != null) {
            mHandler.removeCallbacks(hiddenBarRunnable);
        }
        TRTCCloud.destroySharedInstance();
        super.onDestroy();
    }

    /**
     * 直播间热度递增
     */
    private void startLiveHeatRequest() {
        // interval(0, 1, MINUTES) fires at once and then every minute, so a 10-minute stay sends
        // about 11 heat reports. Each tick starts its own request, and the interval itself is kept
        // through addSubscription.
        addSubscription(Observable
                .interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> HTTP_HELPER
                        .livingHeatReq(roomId, "LIVING", 0)
                        .subscribe(new RxSubscriber<JsonObject>() {
                            // Both callbacks are empty, so a failed heat report is ignored and the
                            // next tick still runs.
                            @Override
                            public void _onError(Throwable e) {

                            }

                            @Override
                            public void _onNext(JsonObject jsonObject) {

                            }
                        }))
        );
    }

    /**
     * 进入直播间请求
     */
    private void enterLiveRoomRequest() {
        // The begin-living request is sent once from init; both its response and any error are
        // ignored.
        addSubscription(HTTP_HELPER.beginLivingReq(roomId, "LIVING", 0)
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void _onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(JsonObject jsonObject) {

                    }
                }));
    }

    /**
     * 退出直播间请求
     */
    private void exitLiveRoomRequest() {
        // Called from finish(), so it is sent on every closing path in this class; like the begin
        // request, its response is ignored.
        addSubscription(HTTP_HELPER.endLivingReq(roomId, "LIVING", 0)
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void _onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(JsonObject jsonObject) {

                    }
                }));
    }

    /**
     * SDK 模块回调消息Callback（登录）
     */
    private TIMCallBack timLoginCallBack = new TIMCallBack() {
        @Override
        public void onError(int code, String error) {
            // A failed login is only logged, and the RTC stream continues without group chat.
            Log.d(TAG, "login failed. code: " + code + " desc: " + error);
        }

        @Override
        public void onSuccess() {
            //获取群组信息 参数为列表 此处只传当前群组Id
            Log.i(TAG, "login success");
            Log.d(TAG, "\u83b7\u53d6\u7fa4\u7ec4\u4fe1\u606f" + timGroupId);
            // Only the current group id is asked for, so only the first result is checked.
            TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(timGroupId), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int code, String desc) {
                    Log.e(TAG, "getGroupInfo err code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                    // A null or empty result list is treated like a missing group and leads to
                    // creation.
                    if (timGroupDetailInfoResults != null && timGroupDetailInfoResults.size() > 0) {
                        int code = timGroupDetailInfoResults.get(0).getResultCode();
                        Log.d(TAG, "getGroupInfo success code=" + code);
                        // Code 0 leads to joining. A code other than 0 or 10015 leads to neither
                        // joining nor creating.
                        switch (code) {
                            case 0:
                                joinTIMGroup(timGroupId);
                                break;
                            case 10015:
                                //群组不存在时创建
                                createTIMGroup(timGroupId);
                        }
                    } else {
                        createTIMGroup(timGroupId);
                    }
                }
            });
        }
    };

    /**
     * 创建群组
     *
     * @param groupId 群组ID
     */
    private void createTIMGroup(String groupId) {
        Log.d(TAG, "\u521b\u5efa\u7fa4\u7ec4" + groupId);
        // The id is set explicitly to the room-derived id, so later lookups and sends that use
        // timGroupId find this group.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", groupId);
        param.setGroupId(groupId);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "createGroup err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(String createdGroupId) {
                Log.i(TAG, "createGroup success " + createdGroupId);
                // Joining happens only after creation succeeds; a creation error is only logged.
                joinTIMGroup(groupId);
            }
        });
    }

    /**
     * 加入群组
     *
     * @param groupId 群组Id
     */
    private void joinTIMGroup(String groupId) {
        Log.i(TAG, "\u52a0\u5165\u7fa4\u7ec4" + groupId);
        // The join request carries an empty reason string, and both outcomes are only logged.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "applyJoinGroup err code = " + code + ", desc = " + desc);

            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "applyJoinGroup success");
            }
        });
    }

    /**
     * 发送消息
     *
     * @param msg 消息内容
     */
    private void sendTIMMessage(String msg) {
        // The text is shown locally as a type-1 bullet comment under a fixed local label before
        // the IM send, so it appears even if sending fails.
        sendDanMu("\u6211", msg, 1, false);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, timGroupId);
        TIMMessage message = new TIMMessage();
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(msg);
        //将elem添加到消息
        if (message.addElement(elem) != 0) {
            Log.d(TAG, "addElement failed");
            return;
        }
        // On success the input is cleared and hidden again, repeating what the send-button handler
        // already did right away.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //发送消息失败
                Log.e(TAG, "send message failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                //发送消息成功
                Log.d(TAG, "SendMsg ok");
                mEtInputMsg.setText("");
                mEtInputMsg.clearFocus();
                mRlBottomBar.setVisibility(View.GONE);
                AppUtils.hideSoftInput(mEtInputMsg);
            }
        });
    }

    /**
     * 收到新消息回调
     *
     * @param list 新消息队列
     * @return 始终返回false
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Messages from any conversation other than timGroupId are skipped. Each element of a
        // message is handled on its own, and element types other than Text and GroupSystem are
        // ignored.
        for (TIMMessage message : list) {
            //只处理当前群组的消息
            if (!message.getConversation().getPeer().equals(timGroupId)) {
                continue;
            }
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                TIMElemType elementType = elem.getType();
                //获取当前元素的类型
                Log.d(TAG, "\u6536\u5230\u65b0\u6d88\u606f elem type: " + elementType.name());
                if (elementType == TIMElemType.Text) {
                    //处理文本消息
                    TIMTextElem timTextElem = (TIMTextElem) elem;
                    Log.d(TAG, "\u6536\u5230\u6587\u5b57\u6d88\u606f:" + timTextElem.getText() + " \u53d1\u9001\u8005:" + message.getSender());
                    // Received text uses type 0 (white) and lookUpSenderName=true, so the sender
                    // id is resolved to a display name before showing.
                    sendDanMu(message.getSender(), timTextElem.getText(), 0, true);
                } else if (elementType == TIMElemType.GroupSystem) {
                    //处理群组系统消息
                    TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) elem;
                    // Group system elements are only logged and never shown as bullet comments.
                    Log.d(TAG, "\u6536\u5230\u7fa4\u7ec4\u7cfb\u7edf\u6d88\u606f:" + timGroupSystemElem.getOpReason() + " \u53d1\u9001\u8005:" + message.getSender());
                }
            }
        }
        // The return value is always false, whatever was processed.
        return false;
    }

    /**
     * 初始化弹幕
     */
    private void initDanMu() {
        //弹幕开关
        mTgBtnDanMu.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // hideAllDanMuView takes the inverse of isChecked, so unchecking hides every bullet
            // comment. prepare() then readies the view before any comment is added.
            mDanMuView.hideAllDanMuView(!isChecked);
            //更新UI 若弹幕关闭 则聊天窗也关闭
            mIvComments.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        //开始准备弹幕
        mDanMuView.prepare();
    }

    /**
     * @param sender 发送者
     * @param text   弹幕内容
     * @param type   1 自己发送  2 老师  其他 白色
     * @param lookUpSenderName 是否需要查询发送者名称
     */
    private void sendDanMu(String sender, String text, int type, boolean lookUpSenderName) {
        // Empty text, or no view, adds nothing. The style below is shared by all types and only
        // the colour depends on type.
        if (mDanMuView == null || TextUtils.isEmpty(text)) {
            return;
        }
        DanMuModel model = new DanMuModel();
        model.setDisplayType(1);
        model.setPriority(50);
        model.marginLeft = DimensionUtil.dpToPx(this, 30);
        model.textSize = DimensionUtil.spToPx(this, 14);
        model.textMarginLeft = DimensionUtil.dpToPx(this, 5);
        model.textBackground = ContextCompat.getDrawable(this, R.drawable.corners_danmu);
        model.textBackgroundMarginLeft = DimensionUtil.dpToPx(this, 12);
        model.textBackgroundPaddingTop = DimensionUtil.dpToPx(this, 3);
        model.textBackgroundPaddingBottom = DimensionUtil.dpToPx(this, 3);
        model.textBackgroundPaddingRight = DimensionUtil.dpToPx(this, 12);
        //自己发送
        if (type == 1) {
            model.textColor = ContextCompat.getColor(this, R.color.colorPrimary);
        } else if (type == 2) {
            model.textColor = ContextCompat.getColor(this, R.color.answer_error_red);
        } else {
            model.textColor = Color.WHITE;
        }
        // Without a lookup the given sender string is the label, e.g. sender "A" and text "hi"
        // give "A: hi".
        if (!lookUpSenderName) {
            model.text = String.format(Locale.getDefault(), "%s: %s", sender, text);
            mDanMuView.add(model);
        } else {
            // Type 2 uses a fixed label instead of a network lookup.
            if (type == 2) {
                model.text = String.format(Locale.getDefault(), "%s: %s", "\u8001\u5e08", text);
                mDanMuView.add(model);
            } else {
                // Other senders need a profile request, and the comment is added only when it
                // returns, so remote comments may appear later than local ones. The callback
                // captures the model prepared above.
                HTTP_HELPER.getDanMuUserInfoReq(sender).subscribe(new RxSubscriber<DanMuUserBean>() {
                    @Override
                    public void _onNext(DanMuUserBean bean) {
                        if (mDanMuView == null || TextUtils.isEmpty(text)) {
                            return;
                        }
                        // An empty name falls back to the phone field, e.g. an empty name with
                        // phone "p1" and text "hi" gives "p1: hi".
                        String name = TextUtils.isEmpty(bean.getName()) ? bean.getPhone() : bean.getName();
                        model.text = String.format(Locale.getDefault(), "%s: %s", name, text);
                        mDanMuView.add(model);
                    }

                    // A failed profile lookup drops the comment without any message.
                    @Override
                    public void _onError(Throwable e) {

                    }
                });
            }
        }
    }
}
