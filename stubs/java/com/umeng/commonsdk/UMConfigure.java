/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk); the served one fails the JVM's verifier
 * and reports to an analytics cloud this machine lacks: init only keeps what it is given, no
 * network.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static Context context;

    public static int deviceType;

    public static String pushSecret;

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }
}
