package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK (Tencent's SDK): extra data for crash reports; never asked here. */
public interface BuglyListener {
    byte[] OnCrashExtDataNotify();

    String OnCrashExtMessageNotify();
}
