/*
 * Stand-in for the Tencent TRTC SDK; the served SDK needs a camera, a microphone, native libraries
 * and a video cloud, none of which is here:
 * one process-wide object that keeps what it is given and answers room entry and exit through its
 * listener on the main thread.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud sharedInstance;

    private final Context context;

    private final TXBeautyManager beautyManager = new TXBeautyManager();

    private TRTCCloudListener listener;

    private TRTCCloudDef.TRTCParams params;

    private TRTCCloudDef.TRTCVideoEncParam encParam;

    private TXCloudVideoView previewView;

    private boolean frontCamera;

    private int fillMode;

    private boolean audioStarted;

    private boolean audioMuted;

    private TRTCCloud(Context context) {
        this.context = context;
    }

    public static TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud(context);
        }
        return sharedInstance;
    }

    public static void destroySharedInstance() {
        sharedInstance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Answers onEnterRoom with the milliseconds it took, at least 1.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    /**
     * Answers onExitRoom with reason 0 (left on request).
     */
    public void exitRoom() {
        params = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.previewView = view;
    }

    public void stopLocalPreview() {
        previewView = null;
    }

    public void setLocalViewFillMode(int mode) {
        this.fillMode = mode;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        this.encParam = param;
    }

    public void startLocalAudio() {
        audioStarted = true;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
