/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * connection state listener kept in the user config.
 */
package com.tencent.imsdk;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
