/*
 * Stand-in for the Bugly crash-report SDK (com.tencent.bugly); the served one reaches at once for
 * its outside host, which this machine lacks: init only keeps what it is given, no network.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context context;

    public static String appId;

    public static boolean isDebug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.context = context;
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
    }
}
