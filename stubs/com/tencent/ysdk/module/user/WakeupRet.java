package com.tencent.ysdk.module.user;

/** Stand-in for YSDK (Tencent's sign-in service): a wake-up by another app; never raised here. */
public class WakeupRet {
}
