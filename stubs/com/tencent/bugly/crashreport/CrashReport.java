package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's crash-report client, whose real one sends reports to Tencent's servers:
 * it only logs that it was started.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "initCrashReport " + appId + " debug=" + isDebug);
    }
}
