/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * user settings given to TIMManager.setUserConfig, kept.
 */
package com.tencent.imsdk;

public class TIMUserConfig {

    private TIMUserStatusListener userStatusListener;

    private TIMConnListener connectionListener;

    private TIMGroupEventListener groupEventListener;

    private TIMRefreshListener refreshListener;

    private boolean storageDisabled;

    private boolean readReceiptEnabled;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        this.groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public void disableStorage() {
        this.storageDisabled = true;
    }

    public void enableReadReceipt(boolean enabled) {
        this.readReceiptEnabled = enabled;
    }
}
