package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for YSDK, Tencent's sign-in (QQ, WeChat), billing and anti-addiction service, which
 * can't be had here. Sign-in signs a local account in at once: one open id per platform for the
 * life of the process, fresh tokens at each sign-in, kept as the login record until logout.
 * Billing takes no payment: a recharge answers unpaid. The listeners and the screen capturer
 * that the game hands in stay reachable, so that YSDK's side of a notice or a share can be
 * played. Lifecycle calls and reports only log.
 */
public class YSDKApi {

    private static final String TAG = "YSDKApi";

    private static UserLoginRet loginRecord;
    private static final Map<ePlatform, String> openIds = new HashMap<ePlatform, String>();

    public static UserListener userListener;
    public static AntiAddictListener antiAddictListener;
    public static IScreenImageCapturer screenCapturer;
    /** No payment can be taken here; a test alone sets this to play a paid recharge. */
    public static boolean paid = false;

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        Log.d(TAG, "setBuglyListener");
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    public static void handleIntent(Intent intent) {
        Log.d(TAG, "handleIntent " + intent);
    }

    public static synchronized void login(ePlatform platform) {
        String openId = openIds.get(platform);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            openIds.put(platform, openId);
        }
        final UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = openId;
        ret.pf = platform.name().toLowerCase();
        ret.pf_key = UUID.randomUUID().toString().replace("-", "");
        ret.accessToken = UUID.randomUUID().toString().replace("-", "");
        ret.payToken = UUID.randomUUID().toString().replace("-", "");
        loginRecord = ret;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (userListener != null) {
                    userListener.OnLoginNotify(ret);
                }
            }
        });
    }

    public static synchronized void getLoginRecord(UserLoginRet ret) {
        if (loginRecord != null) {
            ret.flag = loginRecord.flag;
            ret.platform = loginRecord.platform;
            ret.open_id = loginRecord.open_id;
            ret.pf = loginRecord.pf;
            ret.pf_key = loginRecord.pf_key;
            ret.accessToken = loginRecord.accessToken;
            ret.payToken = loginRecord.payToken;
        }
    }

    public static synchronized void logout() {
        loginRecord = null;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExt, final PayListener listener) {
        final PayRet ret = new PayRet();
        if (loginRecord == null) {
            ret.ret = 1;
            ret.flag = 3100;
        } else if (paid) {
            ret.payState = 0;
            ret.realSaveNum = Integer.parseInt(saveValue);
            ret.extendInfo = ysdkExt;
        } else {
            ret.payState = 1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnPayNotify(ret);
            }
        });
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
        Log.d(TAG, "reportAntiAddictExecute type=" + ret.type + " at " + timestamp);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }
}
