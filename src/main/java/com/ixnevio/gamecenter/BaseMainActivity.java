/*
 * Connects the game to YSDK login, payment and anti-addiction, and adds voice recording, sharing,
 * battery and cache helpers; results go back to the game as named events through
 * sendMessageToUnityPlayer. onCreate stores the instance in the static baseMainActivity and
 * launches IxnevioPermissionActivity, and init starts crash reporting and YSDK only when that
 * request 100 returns. Login runs from accountLogin or the YSDK login notification into
 * loginthree, which stores the user id, URLs and anti-addiction fields that server login,
 * purchases and real-name checks reuse later. When the server reports an unverified player and the
 * switch is on, minorHandler runs dialogs and delayed status queries until the status changes.
 * Purchases look a product up, ask for confirmation, post the YSDK tokens to a pay URL and report
 * pay_success or pay_failed.
 */
package com.ixnevio.gamecenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.immersiveicon.ImmersiveIconApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.ixnevio.audiomp3.AudioRecorderMain;
import com.ixnevio.audiomp3.HttpVedioUtil;
import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.gamecenter.utl.DialogManager;
import com.ixnevio.gamecenter.utl.FileOperationUtil;
import com.ixnevio.gamecenter.utl.MinorUtil;
import com.ixnevio.gamecenter.utl.ResourceUtils;
import com.ixnevio.gamecenter.utl.SignUtil;
import com.ixnevio.gamecenter.utl.SinglePermissionRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as mPlatformUserId, mCurrentServerId, mProductList and mPaycallbackUrl come from
 * Basic and are read and written here. Many methods answer a request from the game and reply
 * through sendMessageToUnityPlayer events rather than return values.
 */
public class BaseMainActivity extends Basic {

    static {
        try {
            // Runs once when the class is loaded, before any instance exists, so the native YSDK
            // library is loaded before the YSDKApi calls that init makes later.
            System.loadLibrary("YSDK");
        } catch (Exception e) {
            // ignore this exception
        }
    }

    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";


    /**
     * Set in onCreate and used as the Context for dialogs, toasts and intents, also from callbacks
     * that run after the method that created them has returned; a newer instance of this activity
     * replaces it.
     */
    public static BaseMainActivity baseMainActivity;
    private static final String TAG = "BaseMainActivity";
    /**
     * mShare picks a number from 1 to imageCount, so with 2 the asset is momo1.jpg or momo2.jpg.
     */
    private int imageCount = 2;

    private String QQAPP_ID = "YOUR_QQ_APP_ID";
    /**
     * domain_name_url, gid and crc arrive in the loginthree response and are passed to every
     * MinorUtil call; crc is also replaced by getMinorStatus and ykRealNameRegister, and
     * accountLoginServer sends whatever value is current.
     */
    private String domain_name_url = "";
    private String gid = "";
    private String crc = "";
    /**
     * 接口返回参数中的openid
     */
    private String mOpenid = "";
    /**
     * Kept as a string and parsed with Integer.parseInt where it is compared; with
     * fangchenmi_switch "1", loginthree treats zero or less as needing the minor dialog, so the
     * default "-1" counts as unverified until a response replaces it.
     */
    private String fangchenmi_flag = "-1";
    /**
     * Only "1" turns on the anti-addiction steps: the minor check after login, the getPayInfo
     * check in pay and the sendPayInfo report after a purchase.
     */
    private String fangchenmi_switch = "0";

    /**
     * OnLoginNotify drops every notification while this is false and clears it before handling
     * one, so each time it is set true exactly one notification gets through.
     */
    static boolean click_login = false;

    private UserListener userListener = new UserListener() {

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            System.out.println("OnWakeupNotify");
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            System.out.println("OnWakeupNotifylo");
        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            // ret为接口的返回码和对应的描述
            System.out.println("11111  ret.flag = " + ret.flag);
            System.out.println("11111  ret.toString = " + ret.toString());
            // On flag 0 the handler starts anti-addiction timing, then takes openid, token and
            // platform from the stored login record rather than from ret and hands them to
            // loginthree. Every other flag ends in login_failed; the listed groups call
            // YSDKApi.logout first, while 3103 and unlisted flags do not.
            if (!click_login) {
                return;
            }
            click_login = false;
            if (ret.flag == 0) {
                YSDKApi.setAntiAddictGameStart();
                UserLoginRet loginRet = new UserLoginRet();
                // getLoginRecord fills the object it is given, so a fresh UserLoginRet is created
                // and read after the call.
                YSDKApi.getLoginRecord(loginRet);
                String openid = loginRet.open_id;
                String accessToken = loginRet.getAccessToken();
                System.out.println("ret.open_id:" + loginRet.open_id);
                System.out.println("ret.pf:" + loginRet.pf);
                System.out.println("ret.pf_key:" + loginRet.pf_key);
                System.out.println("ret.platform:" + loginRet.platform);
                // 1为QQ登录，2为微信登录
                if (loginRet.platform == 1) {
                    // A platform other than 1 or 2 leaves QQLogin as it was, and a QQLogin that
                    // was never set is false, so later URLs then carry wx.
                    baseMainActivity.QQLogin = true;
                } else if (loginRet.platform == 2) {
                    baseMainActivity.QQLogin = false;
                }

                loginthree(accessToken, openid);

            } else {
                if (ret.flag == 2000 || ret.flag == 2001 || ret.flag == 2002) {
                    Log.e(TAG, ret.toString());
                    YSDKApi.logout();
                    sendMessageToUnityPlayer("login_failed", "");
                } else if (ret.flag == 1002 || ret.flag == 1003 || ret.flag == 3100) {
                    Log.e(TAG, ret.toString());
                    YSDKApi.logout();
                    sendMessageToUnityPlayer("login_failed", "");
                } else if (ret.flag == 2004) {
                    Log.e(TAG, ret.toString());
                    YSDKApi.logout();
                    sendMessageToUnityPlayer("login_failed", "");
                } else if (ret.flag == 3105) {
                    YSDKApi.logout();
                    sendMessageToUnityPlayer("login_failed", "");
                } else if (ret.flag == 3101) {
                    System.out.println("您的账号没有进行实名认证，请实名认证后重试 Login_NotRegisterRealName");
                    YSDKApi.logout();
                    sendMessageToUnityPlayer("login_failed", "");
                } else if (ret.flag == 3103) {
                    System.out.println("您的账号没有进行实名认证，请实名认证后重试 Login_NeedRegisterRealName");
                    sendMessageToUnityPlayer("login_failed", "");
                } else {
                    sendMessageToUnityPlayer("login_failed", "");
                }
            }

        }
    };

    @Override
    protected void showSocial() {

    }
    /**
     * vedioStar is true from startRecordVoice until ykStopVedio, and isUpdate is true while the
     * mp3 upload runs; the guards in both methods use them so only one recording or upload is
     * active. recordTime holds the milliseconds returned by stopRecording.
     */
    boolean vedioStar = false;
    boolean recordSuccess = true;
    boolean isUpdate = false;
    long recordTime = 0;

    /**
     * Both callbacks act only when ret is 0 and share executeInstruction, so a login limit and a
     * time limit are handled the same way, by type.
     */
    AntiAddictListener antiAddictListener = new AntiAddictListener() {
        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
            // 登录限制
            System.out.println("antiAddictListener onLoginLimitNotify TraceId: " + antiAddictRet.getTraceId()
                    + " RuleName: " + antiAddictRet.getTraceRuleName());
            if (antiAddictRet.ret == 0) {
                executeInstruction(antiAddictRet);
            }
        }

        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
            // 时间限制
            System.out.println("antiAddictListener onTimeLimitNotify TraceId: " + antiAddictRet.getTraceId()
                    + " RuleName: " + antiAddictRet.getTraceRuleName());
            if (antiAddictRet.ret == 0) {
                executeInstruction(antiAddictRet);
            }
        }
    };

    /**
     * Returns null from both callbacks, so no extra data or message is attached to crash reports.
     */
    BuglyListener buglyListener = new BuglyListener() {
        @Override
        public byte[] OnCrashExtDataNotify() {
            return null;
        }

        @Override
        public String OnCrashExtMessageNotify() {
            return null;
        }
    };

    /**
     * executeInstruction sets this true before it shows an instruction, and while it is true any
     * later instruction is skipped, not queued; the dialog buttons clear it through
     * changeExecuteState.
     */
    static public boolean mAntiAddictExecuteState = false;

    static private void changeExecuteState(boolean state) {
        mAntiAddictExecuteState = state;
    }

    /**
     * Consumes only the first back-key press, so the login choice dialog cannot be dismissed with
     * back; repeated presses and other keys return false and get the default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initIxnevio so everything started from here already sees this instance through
        // baseMainActivity.
        baseMainActivity = this;
        initIxnevio();
        // Once per activity, so request code 100 comes back once, and onActivityResult treats it
        // as the trigger for deviceId, shushuInit and init.
        startActivityForResult(new Intent(baseMainActivity, IxnevioPermissionActivity.class),100);
    }

    /**
     * Handles an anti-addiction instruction by type: 1 shows a notice, 2 shows a notice whose
     * button logs out through loginChange, 3 opens WebviewActivity on antiAddictRet.url, and any
     * other type does nothing. Each instruction that is shown is reported to YSDK with the current
     * time.
     */
    public void executeInstruction(AntiAddictRet antiAddictRet) {
        final int type = antiAddictRet.type;
        switch (type) {
            case 1:
                if (!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    // 弹Dialog提示
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(baseMainActivity);
                    normalDialog.setTitle(antiAddictRet.title);
                    normalDialog.setMessage(antiAddictRet.content);
                    normalDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            changeExecuteState(false);
                        }
                    });
                    // Without this, back or an outside touch would close the dialog without
                    // running the button, which would leave mAntiAddictExecuteState true and block
                    // every later instruction.
                    normalDialog.setCancelable(false);
                    normalDialog.show();
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            case 2:
                if (!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    // 弹Dialog，确认后退出登录
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(baseMainActivity);
                    normalDialog.setTitle(antiAddictRet.title);
                    normalDialog.setMessage(antiAddictRet.content);
                    normalDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            loginChange();
                            changeExecuteState(false);
                        }
                    });
                    normalDialog.setCancelable(false);
                    normalDialog.show();
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            case 3:
                if (!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    // 跳Webview
                    Intent intent = new Intent(baseMainActivity, WebviewActivity.class);
                    intent.putExtra("url", antiAddictRet.url);
                    baseMainActivity.startActivity(intent);
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from onActivityResult for request 100, so crash reporting and YSDK start only after
     * IxnevioPermissionActivity returns. The user listener is registered before handleIntent so any
     * login notification that handling produces has a receiver.
     */
    private void init() {
        System.out.println("initCrashReport()");
        // The third argument false turns off Bugly's debug mode for crash reporting.
        CrashReport.initCrashReport(this, BUGLY_APP_ID, false);

        YSDKApi.onCreate(this);
        YSDKApi.init();
        // 设置用户状态监听器, 设置好后可以接收到OnLoginNotify回调通知
        YSDKApi.setUserListener(userListener);
        YSDKApi.setBuglyListener(buglyListener);
        // 处理拉起
        YSDKApi.handleIntent(getIntent());

        YSDKApi.setAntiAddictListener(antiAddictListener);
        stepInfo("-1");

        // 配合ysdk层分享接口使用
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                // 截取当前界面（去掉状态栏）
                View rootView = baseMainActivity.getWindow().getDecorView();
                // Captures the visible window without the status bar and shrinks it with comp to
                // fit 1000x700 and about 200 KB.
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                Bitmap bm = rootView.getDrawingCache();
                Rect frame = new Rect();
                rootView.getWindowVisibleDisplayFrame(frame);
                // frame.top is the first row below the status bar; on a 1080x1920 display with a
                // 72-pixel bar the crop is 1080x1848.
                int statusBarHeight = frame.top;
                int width = baseMainActivity.getWindowManager().getDefaultDisplay().getWidth();
                int height = baseMainActivity.getWindowManager().getDefaultDisplay().getHeight();
                // The crop covers rows statusBarHeight to height, so the drawing cache must be at
                // least width by height pixels, or createBitmap throws.
                Bitmap bmp = Bitmap.createBitmap(bm, 0, statusBarHeight, width, height - statusBarHeight);

                System.out.println("comp");
                return comp(bmp, 1000, 700, 200 * 1024);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("onStart");
    }

    /**
     * Encodes the image as JPEG, reads only its bounds, then decodes it again with an integer
     * sample size derived from the longer side. Example: 1080x1848 is taller than 700, so be =
     * (int)(1848/700) = 2 and the result is about 540x924. A 1920x1008 image gives
     * (int)(1920/1000) = 1, so it is not scaled. A square image matches neither branch and is not
     * scaled. The decoder also rounds a sample size down to a power of two, so 3 behaves like 2.
     * The JPEG quality then drops in steps of 10, down to 10, until the image fits in size bytes.
     */
    private Bitmap comp(Bitmap image, float ww, float hh, int size) {//按最大宽高缩放，再按大小压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
        // outHeight, so no pixels are allocated in this pass.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be; //设置采样率
        // The first stream was used up by the bounds pass, so a new one is opened over the same
        // bytes.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Example: if quality 100 gives 350 KB against a 200 KB limit, the loop tries 90, 80 and
        // so on and stops at the first quality that fits; at quality 10 it stops even if the image
        // is still too large.
        while(baos.toByteArray().length > size && options > 10){
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The result is decoded from the final JPEG, so it carries that compression loss, while
        // its memory use depends only on its pixel size.
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
    }


    /**
     * Trades the YSDK token and openid for game account data. The base URL comes from the
     * LOGIN_THREE manifest meta-data, and the response decides between login_success, login_failed
     * and the minor check.
     */
    private void loginthree(String access_token, String openid) {
        String finalUrl = "";
        try {
            PackageManager packageManager = baseMainActivity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String keyString = "LOGIN_THREE";
            String loginThreeUrl = applicationInfo.metaData.getString(keyString);
            // Token and openid are concatenated unencoded, so they must already be URL-safe.
            loginThreeUrl = loginThreeUrl + "?access_token=" + access_token + "&openid=" + openid;
            if (!QQLogin)
                finalUrl = loginThreeUrl + "&loginType=wx";
            else
                finalUrl = loginThreeUrl + "&loginType=qq";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, finalUrl stays empty and the posted URL is only
            // "&newfcm=1".
            e.printStackTrace();
        }
        finalUrl = finalUrl + "&newfcm=1";
        DialogManager.showProgress(baseMainActivity, "加载用户信息...", true, false);
        HttpConnect httpConnect = new HttpConnect();
        httpConnect.post(finalUrl, new CallBack() {

            @Override
            public void callBack(String data) {
                DialogManager.dismiss();
                try {
                    // userid, serverlisturl and userinfourl are required: a missing key, or a
                    // reply that is not JSON, reaches the outer catch and reports login_failed.
                    JSONObject object = new JSONObject(data);
                    System.out.println("json-->" + data);
                    mPlatformUserId = object.getString("userid");
                    mServerListUrl = object.getString("serverlisturl");
                    mUserinfoUrl = object.getString("userinfourl");
                    if ("".equals(mPlatformUserId.trim()) || "".equals(mServerListUrl.trim())) {
                        sendMessageToUnityPlayer("login_failed", "");
                        return;
                    }
                    // The optional keys are read in order and the first missing one stops the
                    // rest, so later fields keep their previous values; for example, a missing crc
                    // leaves mOpenid, domain_name_url and gid unchanged.
                    try {
                        fangchenmi_flag = object.getString("fangchenmi_flag");
                        fangchenmi_switch = object.getString("fangchenmi_switch");
                        crc = object.getString("crc");
                        mOpenid = object.getString("openid");
                        domain_name_url = object.getString("domain_name_url");
                        gid = object.getString("gid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //处理防沉迷
                    if (Integer.parseInt(fangchenmi_flag) <= 0 && "1".equals(fangchenmi_switch)) {
                        // Reached when the flag parses to zero or less and the switch is "1".
                        // Example: flag "0" posts what 0 and minorHandler shows the minor dialog;
                        // flag "1", or any flag with switch "0", reports login_success. A
                        // non-numeric flag throws and ends in login_failed.
                        minorHandler.sendEmptyMessage(0);
                    } else {
                        sendMessageToUnityPlayer("login_success", "");
                    }
                } catch (Exception e) {
                    sendMessageToUnityPlayer("login_failed", "");
                }
            }

        });
    }

    /**
     * True after a QQ login and false after WX; loginthree, both purchase confirm handlers and
     * selectMoneyPlatform read it to pick the login type parameter.
     */
    private boolean QQLogin;


    @Override
    protected void onResume() {
        // onResume, onRestart, onPause, onStop and onDestroy each call super and then the matching
        // YSDKApi method with this activity.
        super.onResume();
        YSDKApi.onResume(this);
        // show_game is sent on every resume, including the first one after onCreate.
        sendMessageToUnityPlayer("show_game", "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YSDKApi.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YSDKApi.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        YSDKApi.onStop(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("test", "onDestroy");
        YSDKApi.onDestroy(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("TAG onActivityResult requestCode == "+requestCode +" , resultCode= " +resultCode
                +" data==null "+(data==null) +" "+"BaseMainActivity");
        // 100 is the permission activity launched from onCreate. Every other request code is
        // forwarded to YSDK. The permission helper sees all results, once it exists.
        if (requestCode == 100) {
            System.out.println("onActivityResult requestCode == 100");
            deviceId = getDeviceId_2();
            shushuInit();
            init();
        }else {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }
        if (singlePermissionRequest!=null)
            singlePermissionRequest.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that reach an existing instance go to YSDK, the same way init passes the launch
        // intent.
        YSDKApi.handleIntent(intent);
    }

    @Override
    protected void checkLoginStatus() {
        // Always reports false, so this check never tells the game that a login is already in
        // place.
        sendMessageToUnityPlayer("auth_status", String.valueOf(false));
    }

    @Override
    protected void accountLogin(String server) {
        // Reuses the saved YSDK login when its openid and token are both non-blank; otherwise it
        // asks the user to pick a platform, and the result of YSDKApi.login arrives through
        // userListener.OnLoginNotify.
        UserLoginRet info = new UserLoginRet();
        YSDKApi.getLoginRecord(info);
        String openid = info.open_id;
        String accessToken = info.getAccessToken();
        System.out.println("ret.open_id:" + info.open_id);
        System.out.println("ret.pf:" + info.pf);
        System.out.println("ret.pf_key:" + info.pf_key);
        System.out.println("ret.platform:" + info.platform);
        // 1为QQ登录，2为微信登录
        if (info.platform == 1) {
            QQLogin = true;
        } else if (info.platform == 2) {
            QQLogin = false;
        }
        if (openid != null && !"".equals(openid.trim()) && accessToken != null && !"".equals(accessToken.trim())) {
            loginthree(accessToken, openid);
        } else {
            LoginChooseDialog dialog = new LoginChooseDialog(baseMainActivity,
                    ResourceUtils.getStyleId(baseMainActivity, "customerDialog"));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(keylistener);
            dialog.setLoginListener(new LoginListener() {

                @Override
                public void onComplete(int type) {
                    // Type 0 selects ePlatform.WX, and any other value selects ePlatform.QQ.
                    if (type == 0) {
                        YSDKApi.login(ePlatform.WX);

                    } else {
                        YSDKApi.login(ePlatform.QQ);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Set from the product's amount by buyCommodityById and buyCommodityById_pro, and read later
     * by the confirm handler and the MinorUtil pay calls, so it holds the value of the most recent
     * lookup.
     */
    private String amount;

    /**
     * Builds
     * "/index.php/p<platform>/login/pid/<platform>/gid/<game>/sid/<server>/o_system/android" under
     * domain_url. The query values are concatenated as they are, so they must already be URL-safe.
     */
    protected void accountLoginServer(String mCurrentServer) {
        this.mCurrentServerId = mCurrentServer;
        mCurrentServerUrl = "/index.php/p" + mCurrPlatform + "/login/pid/" + mCurrPlatform + "/gid/" + gameId + "/sid/" + mCurrentServerId + "/o_system/android";
        // crc and fangchenmi_flag are read when this runs, so a successful real-name check before
        // the call changes what the server login receives.
        String finalUrl = domain_url + mCurrentServerUrl + "" +
                "?platformuserid=" + mPlatformUserId + "&" +
                "signinfo=" + SignUtil.getSignInfo(baseMainActivity, "md5") + "&" +
                "packagename=" + baseMainActivity.getPackageName() +
                "&open_id="+mOpenid+"&crc="+crc+"&fangchenmi_flag="+fangchenmi_flag;
        System.out.println(finalUrl);
        LoginServer(finalUrl);
    }

    @Override
    protected void quickLogin(String server) {
        // Runs the same flow as accountLogin.
        accountLogin(server);
    }


    @Override
    protected void loginChange() {
        // Also runs from the type 2 anti-addiction dialog; the game learns of the logout through
        // auth_logout.
        YSDKApi.logout();
        sendMessageToUnityPlayer("auth_logout", "");
    }

    /**
     * With fangchenmi_switch "1" the purchase waits for MinorUtil.getPayInfo and goes on only on
     * success, toasting msg otherwise; with any other switch it goes straight on. An empty data
     * picks buyCommodityById, and any other value, null included, picks buyCommodityById_pro with
     * data as the extra.
     */
    void pay(final String product, final String data) {
        if (fangchenmi_switch.equals("1")) {
            DialogManager.showProgress(this, "请求中..", true, false);
            MinorUtil.getInstance().getPayInfo(domain_name_url, gid, crc, fangchenmi_flag, amount, new MinorUtil.MinorUtilCallBack() {
                @Override
                public void minorutilCallback(boolean isSuccess, String msg, String responseString) {
                    Log.d(TAG, "getCardPayinfo:  success=" + isSuccess + " data:" + responseString);
                    Log.d(TAG, "getCardPayinfo:  success=" + isSuccess + " msg:" + msg);
                    DialogManager.dismiss();
                    if (isSuccess) {
                        if ("".equals(data)) {
                            buyCommodityById(product);
                        } else {
                            buyCommodityById_pro(product, data);
                        }
                    } else {
                        showToast(msg);
                    }
                }
            });
        } else {
            if ("".equals(data)) {
                buyCommodityById(product);
            } else {
                buyCommodityById_pro(product, data);
            }
        }
    }

    @Override
    protected void buyCommodityById(final String productId) {
        // Looks the product up in mProductList, blocks it when recharge is present and not "0",
        // tells the game about the order, then asks for confirmation before posting the YSDK
        // tokens to mPaycallbackUrl. Errors before the dialog, such as a missing name, amount or
        // rate, are caught and end the call with no message.
        if (mProductList == null) {
            Toast.makeText(baseMainActivity, "没有商品列表信息,请先获取商品列表", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject object = getJSONObjectByJSONArray("id", productId, mProductList);
            final String productName = object.getString("name");
            amount = object.getString("amount");
            String rate = object.getString("rate");
            try {
                String recharge = object.getString("recharge");
                if (!"0".equals(recharge)) {
                    Toast.makeText(baseMainActivity, "该档位不能充值，麻烦联系客服！", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                // A product without a recharge key is allowed to go on.
                System.out.println("not found " + productId + " recharge");
            }
            // get_change_order is sent before the confirm dialog, so the game gets it even if the
            // user cancels; the format is server|product|user|millis, for example
            // 3|101|u9|<current millis>.
            String data = mCurrentServerId + "|" + productId + "|" + mPlatformUserId + "|" + System.currentTimeMillis();
            sendMessageToUnityPlayer("get_change_order", data);
            // The tokens are read when the dialog is built, and the confirm handler uses these
            // captured values.
            UserLoginRet info = new UserLoginRet();
            YSDKApi.getLoginRecord(info);
            final String openid = info.open_id;
            final String pf = info.pf;
            final String pfkey = info.pf_key;
            final String access_token = info.getAccessToken();
            final String pay_token = info.getPayToken();

            AlertDialog.Builder builder = new AlertDialog.Builder(baseMainActivity);
            builder.setMessage("确认购买" + productName + "？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // amount must parse as an integer and is sent multiplied by ten, so "6"
                    // becomes 60.
                    String payurl = mPaycallbackUrl +
                            "?openid=" + openid + "&access_token=" + access_token + "&pay_token=" + pay_token + "" +
                            "&appid=" + QQAPP_ID + "&pf=" + pf + "&pfkey=" + pfkey + "" +
                            "&amount=" + Integer.valueOf(amount) * 10 + "&productid="
                            + productId;
                    payurl = payurl + "&zoneid=" + mCurrentServerId;
                    if (QQLogin)
                        payurl = payurl + "&loginstype=qq";
                    else
                        payurl = payurl + "&loginstype=wx";
                    DialogManager.showProgress(baseMainActivity, "购买中...", true, false);
                    HttpConnect httpConnect = new HttpConnect();
                    httpConnect.post(payurl, new CallBack() {
                        @Override
                        public void callBack(String result) {
                            DialogManager.dismiss();
                            System.out.println("buy:" + result);
                            try {
                                JSONObject object = new JSONObject(result);
                                String ret = object.getString("ret");
                                String msg;
                                // Only ret "0" counts as a purchase. Either way the message (a
                                // success text or the server's msg) reaches toastHandler as what 0
                                // and is shown as a long toast.
                                if ("0".equals(ret)) {
                                    msg = "购买成功";
                                    sendMessageToUnityPlayer("buy_tencent_success", "");
                                    //处理支付
                                    sendMessageToUnityPlayer("pay_success", "");

                                    // The report to MinorUtil runs only when the switch is on, and
                                    // its result is only logged.
                                    if (fangchenmi_switch.equals("1")) {
                                        MinorUtil.getInstance().sendPayInfo(domain_name_url, gid, crc, amount, fangchenmi_flag, new MinorUtil.MinorUtilCallBack() {
                                            @Override
                                            public void minorutilCallback(boolean isSuccess, String msg, String responseString) {
                                                Log.d(TAG, "sendPayInfo: " + isSuccess + " " + msg + " " + responseString);
                                            }
                                        });
                                    }
                                } else {
                                    msg = object.getString("msg");
                                    //处理支付
                                    sendMessageToUnityPlayer("pay_failed", "");
                                }
                                System.out.println("msg:" + msg);
                                Message message = new Message();
                                message.obj = msg;
                                message.what = 0;
                                // toastHandler was created on the main thread, so the long toast
                                // is shown there whatever thread this callback runs on.
                                toastHandler.sendMessage(message);

                            } catch (JSONException e) {
                                // A reply that is not JSON, lacks ret, or on failure lacks msg
                                // only prints the stack trace: the game gets neither pay_success
                                // nor pay_failed, and no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as buyCommodityById but over mProductList_pro, with data carried along: it goes
     * before the timestamp in get_change_order and is appended as the extra parameter of the pay
     * URL.
     */
    protected void buyCommodityById_pro(final String productId, final String data) {
        System.out.println("buyCommodityById_pro " + productId + "  extra " + data);
        if (mProductList_pro == null) {
            Toast.makeText(baseMainActivity, "没有商品列表信息,请先获取商品列表", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject object = getJSONObjectByJSONArray("id", productId, mProductList_pro);
            final String productName = object.getString("name");
            amount = object.getString("amount");
            String rate = object.getString("rate");
            try {
                String recharge = object.getString("recharge");
                if (!"0".equals(recharge)) {
                    Toast.makeText(baseMainActivity, "该档位不能充值，麻烦联系客服！", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("not found " + productId + " recharge");
            }
            // Example: server 3, product 101, user u9 and data x give 3|101|u9|x|<current millis>.
            String dataS = mCurrentServerId + "|" + productId + "|" + mPlatformUserId + "|" + data + "|" + System.currentTimeMillis();
            sendMessageToUnityPlayer("get_change_order", dataS);
            UserLoginRet info = new UserLoginRet();
            YSDKApi.getLoginRecord(info);
            final String openid = info.open_id;
            final String pf = info.pf;
            final String pfkey = info.pf_key;
            final String access_token = info.getAccessToken();
            final String pay_token = info.getPayToken();

            AlertDialog.Builder builder = new AlertDialog.Builder(baseMainActivity);
            builder.setMessage("确认购买" + productName + "？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String payurl = mPaycallbackUrl +
                            "?openid=" + openid + "&access_token=" + access_token + "&pay_token=" + pay_token + "" +
                            "&appid=" + QQAPP_ID + "&pf=" + pf + "&pfkey=" + pfkey + "" +
                            "&amount=" + Integer.valueOf(amount) * 10 + "&productid="
                            + productId;
                    payurl = payurl + "&zoneid=" + mCurrentServerId;
                    if (QQLogin)
                        payurl = payurl + "&loginstype=qq";
                    else
                        payurl = payurl + "&loginstype=wx";
                    // data is appended as it is, so it must already be URL-safe.
                    payurl = payurl + "&extra=" + data;
                    DialogManager.showProgress(baseMainActivity, "购买中...", true, false);
                    HttpConnect httpConnect = new HttpConnect();
                    httpConnect.post(payurl, new CallBack() {
                        @Override
                        public void callBack(String result) {
                            DialogManager.dismiss();
                            System.out.println("buy:" + result);
                            try {
                                JSONObject object = new JSONObject(result);
                                String ret = object.getString("ret");
                                String msg;
                                if ("0".equals(ret)) {
                                    msg = "购买成功";

                                    sendMessageToUnityPlayer("buy_tencent_success", "");
                                    //处理支付
                                    sendMessageToUnityPlayer("pay_success", "");

                                    if (fangchenmi_switch.equals("1")) {
                                        MinorUtil.getInstance().sendPayInfo(domain_name_url, gid, crc, amount, fangchenmi_flag, new MinorUtil.MinorUtilCallBack() {
                                            @Override
                                            public void minorutilCallback(boolean isSuccess, String msg, String responseString) {
                                                Log.d(TAG, "sendPayInfo: " + isSuccess + " " + msg + " " + responseString);
                                            }
                                        });
                                    }
                                } else {
                                    msg = object.getString("msg");
                                    //处理支付
                                    sendMessageToUnityPlayer("pay_failed", "");
                                }
                                System.out.println("msg:" + msg);
                                Message message = new Message();
                                message.obj = msg;
                                message.what = 0;
                                toastHandler.sendMessage(message);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            // Lookup errors before the dialog print a stack trace, and the game gets no event.
            e.printStackTrace();
        }
    }

    /**
     * 应用宝选档充值
     * @param data
     */
    protected void buyTencentPlatform(String data) {
        // Starts a YSDK recharge with mCurrentServerId as the zone, data as the amount string,
        // isCanChange true, the ixnevio_yingyongbaopay drawable as PNG bytes and "zhidian" as the
        // extra. Only ret 0 with payState 0 sends buy_tencent_success; every other outcome is only
        // printed, and the game gets no event.
        System.out.println("buyTencentPlatform money ："+data);
        String extName = "zhidian";
        int resId = ResourceUtils.getDrawableId(baseMainActivity, "ixnevio_yingyongbaopay");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);   //获得原始图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so these bytes hold the full decoded
        // image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);    //100不进行压缩
        byte[] appresdata = baos.toByteArray();
        System.out.println("mCurrentServerId:" + mCurrentServerId);
        System.out.println("resId:" + resId);
        System.out.println("isCanChange:" + true);
        System.out.println("ysdkExt:" + extName);
        YSDKApi.recharge(mCurrentServerId,data,true,appresdata, extName,new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                if(ret.ret==0) {
                    switch(ret.payState) {
                        case 0:
                            System.out.println("用户支付成功，支付金额"+ret.realSaveNum+";使用渠道："+ret.payChannel+";发货状态："+ret.provideState+";业务类型："+ret.extendInfo+";建议查询余额："+ret.toString());
                            sendMessageToUnityPlayer("buy_tencent_success", "");
                            break;
                        case 2:
                            System.out.println("支付异常"+ret.toString());
                            break;
                        case 1:
                            System.out.println("用户取消支付："+ret.toString());
                            break;
                        case -1:
                            System.out.println("用户支付结果未知，建议查询余额："+ret.toString());
                            break;
                    }
                }
                else {
                    switch(ret.flag) {
                        case 3100:
                            System.out.println("登陆态过期，请重新登陆："+ret.toString());
                            break;
                        case 4002:
                            System.out.println("支付失败，参数错误"+ret.toString());
                            break;
                        case 4001:
                            System.out.println("用户取消支付："+ret.toString());
                            break;
                        default:
                            System.out.println("支付异常"+ret.toString());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 查询应用宝余额
     */
    protected void selectMoneyPlatform() {
        // Posts the saved YSDK tokens to mSelectUrl and reports the balance string with
        // select_success when ret is "0"; any other ret, or a reply that is not JSON or lacks ret
        // or balance, reports select_failed.
        UserLoginRet info = new UserLoginRet();
        YSDKApi.getLoginRecord(info);
        String openid = info.open_id;
        String pf = info.pf;
        String pf_key = info.pf_key;
        String accessToken = info.getAccessToken();
        String payToken = info.getPayToken();

        String selectUrl = mSelectUrl + "?openid=" + openid + "&access_token=" + accessToken + "&pay_token=" + payToken + "&appid=" + QQAPP_ID + "&pf=" + pf + "&pfkey=" + pf_key;
        selectUrl = selectUrl + "&zoneid=" + mCurrentServerId;
        if (QQLogin)
            selectUrl = selectUrl + "&loginstype=qq";
        else
            selectUrl = selectUrl + "&loginstype=wx";
        DialogManager.showProgress(baseMainActivity, "查询中...", true, false);
        HttpConnect httpConnect = new HttpConnect();
        httpConnect.post(selectUrl, new CallBack() {
            @Override
            public void callBack(String result) {
                DialogManager.dismiss();
                System.out.println("money:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String ret = object.getString("ret");
                    System.out.println("ret:" + ret);
                    if ("0".equals(ret)) {
                        String money = object.getString("balance");
                        sendMessageToUnityPlayer("select_success", money);
                    } else {
                        sendMessageToUnityPlayer("select_failed", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("JSONException");
                    sendMessageToUnityPlayer("select_failed", "");
                }
            }
        });
    }

    protected void exitPlatform() {
        System.out.println("exitPlatform");
        // Finishes the activity held in baseMainActivity, which is this one unless a newer
        // instance has replaced it.
        baseMainActivity.finish();
    }

    public void showExitGame() {
        System.out.println("showExitGame");
        // Only asks the game to show its own exit prompt; nothing is closed here.
        sendMessageToUnityPlayer("show_exit", "");
    }

    public void tencentSocial() {
        System.out.println("tencentSocial...");
        // performFeature takes a feature name; this method passes "bbs" and tencentV passes
        // "vplayer".
        ImmersiveIconApi.getInstance().performFeature("bbs");
    }

    public void tencentV() {
        System.out.println("tencentV...");
        ImmersiveIconApi.getInstance().performFeature("vplayer");
    }

    protected void ykEnterGame(String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String extra) {
        // ykEnterGame, ykLevelUp and ykCreateRole only log their arguments.
        Log.d(TAG, "enterGame:roleId:" + roleId + "：roleName：" + roleName + "：roleLevel：" + roleLevel + "：zoneId：" + zoneId + "：zoneName：" + zoneName + "：extra：" + extra);
    }

    protected void ykLevelUp(String level) {
        Log.d(TAG, "levelup:" + level);
    }


    protected void ykCreateRole(String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String extra) {
        Log.d(TAG, "createRole:roleId:" + roleId + "：roleName：" + roleName + "：roleLevel：" + roleLevel + "：zoneId：" + zoneId + "：zoneName：" + zoneName + "：extra：" + extra);
    }


    /**
     * Makes sure a random share image from the assets exists in the app's files directory, then
     * reports share_success; message is only printed.
     */
    public void mShare(String Str1, String message, int i) {
        System.out.println("message:" + message);
        // nextInt(imageCount) returns 0 to imageCount - 1, so adding 1 gives 1 or 2 when
        // imageCount is 2.
        int r = new Random().nextInt(imageCount) + 1;
        String imagename = "momo" + r + ".jpg";
        String filePath = this.getFilesDir().getAbsolutePath() + "/" + imagename;
        File f = new File(filePath);
        try {
            // An existing copy is reused, so each image is copied from the assets only once.
            if (!f.exists()) {
                f.createNewFile();
                InputStream is = getAssets().open(imagename);
                FileOutputStream fos = new FileOutputStream(f);
                byte[] input = new byte[1024];
                int len;
                while ((len = is.read(input)) != -1) {
                    fos.write(input,0,len);
                }
                is.close();
                fos.close();
            }

        } catch (Exception e) {
            System.out.println(e);
            // A partial copy is removed, so that the next share copies the asset again.
            f.delete();
        }

        File file = new File(filePath);

        System.out.println(file.getAbsolutePath());
        // share_success is sent whether or not the copy succeeded.
        sendMessageToUnityPlayer("share_success", "");
    }


    /**
     * Stores the role values in fields, then calls sendRoleinfo with the platform user id and
     * mCurrentServerId; zoneId is stored, but the server id sent is mCurrentServerId.
     */
    public void ykGameRoleInfo(String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String extra, String roletime) {
        //角色信息上传
        this.gameRoleLevel = roleLevel;
        this.gameRoleId = roleId;
        this.gameRoleName = roleName;
        this.gameZoneId = zoneId;
        this.gameZoneName = zoneName;
        this.gameExtra = extra;
        sendRoleinfo(mPlatformUserId, mCurrentServerId, gameRoleName, gameRoleLevel, gameExtra);
        System.out.println("gameRoleLevel:" + gameRoleLevel + " gameRoleId:" + gameRoleId + " gameRoleName:" + gameRoleName + " gameZoneId:" + gameZoneId + " gameZoneName:" + gameZoneName + " gameExtra:" + gameExtra + " createroletime:" + roletime);
    }

    public void ykPayGameRoleInfo(String money, String vip, String extrapay) {
        // Stores the pay-related role values only; nothing is sent here.
        this.gameMoney = money;
        this.gameVip = vip;
        this.gameExtraPay = extrapay;
        System.out.println("gameMoney:" + gameMoney + " gameVip:" + gameVip + " gameExtraPay:" + gameExtraPay);
    }

    /**
     * Created on the first ykStartVedio call; until then, permission and activity results are not
     * passed on to it.
     */
    private SinglePermissionRequest singlePermissionRequest;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (singlePermissionRequest!=null)
            singlePermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code used for the RECORD_AUDIO permission request.
     */
    private final int VOICE_CODE = 20001;
    /**
     * The permission callback is built once, on the first call, so it reads the arguments from
     * this field instead of capturing them; each call overwrites them, and recording uses the
     * latest ones.
     */
    private String[] vedioArgs;
    /**
     * Stores the arguments, creates the permission helper on first use and requests RECORD_AUDIO;
     * recording starts from the accept callback.
     */
    public void ykStartVedio(final String url, final String type, final String time) {
        vedioArgs = new String[]{url, type, time};
        if (singlePermissionRequest==null)
            singlePermissionRequest = SinglePermissionRequest.getInstance(this, new SinglePermissionRequest.PermissionCallBack() {
                @Override
                public void reject(int requestCode, int resultCode) {
                    sendMessageToUnityPlayer("reject_voice_permission","");
                }

                @Override
                public void accept(boolean settingsOpen) {
                    // SettingsOpen is a static flag of SinglePermissionRequest: when it is set, it
                    // is cleared and the request counts as rejected. A true settingsOpen argument
                    // reports record_vedio_failed instead of recording.
                    if (SinglePermissionRequest.SettingsOpen){
                        SinglePermissionRequest.SettingsOpen = false;
                        sendMessageToUnityPlayer("reject_voice_permission","");
                        return;
                    }
                    if (settingsOpen) {
                        sendMessageToUnityPlayer("record_vedio_failed","同意权限！");
                        return;
                    }
                    // Reached only when the permission is granted and neither settings flag is
                    // set.
                    startRecordVoice(vedioArgs[0], vedioArgs[1], vedioArgs[2]);
                }
            });

        singlePermissionRequest.request(VOICE_CODE, Manifest.permission.RECORD_AUDIO);
    }
    /**
     * Starts a recording of at most time seconds. The guard returns while a recording or upload is
     * active, and a delayed runnable calls ykStopVedio when the time runs out.
     */
    public void startRecordVoice(String url, String type, String time) {
        if (isUpdate || vedioStar) {
            Log.d(TAG, "updateing");
            return;
        }
        vedioStar = true;
        Log.d(TAG, "ykStartVedio:" + url + "  " + type + "  " + time);
        // Recordings go under files/<package>/zhidianvedio/, which ykPlayVedio also uses.
        rootVedioPath = getFilesDir().getAbsolutePath() + File.separator + ctx.getPackageName() +
                File.separator + "zhidianvedio" + File.separator;
        vedioUrl = url;
        int atype = Integer.valueOf(type);
        long atime = Long.valueOf(time);
        // This timestamp names both files and is passed to stopRecording and to the upload path,
        // so it must not change before ykStopVedio has used it. Example: user u9 and timestamp t
        // give u9t.raw and u9t.mp3.
        this.time = System.currentTimeMillis();
        // Example: time "30" posts ykStopVedio 30000 ms later.
        handler.postDelayed(runnable , atime*1000);
        recordSuccess = AudioRecorderMain.startRecording(this, atype, mPlatformUserId + this.time + ".raw", mPlatformUserId + this.time + ".mp3", rootVedioPath);
        // On failure the auto-stop is cancelled and the game is told at once.
        if (!recordSuccess) {
            handler.removeCallbacks(runnable);
            sendMessageToUnityPlayer("record_vedio_failed", "麥克風權限未開啟！");
        }
    }
    private long time;
    /**
     * Created during field initialisation on the main thread, so the timed stop runs there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            ykStopVedio();
        }
    };

    /**
     * Ends the recording, checks its length and uploads the mp3; the game gets record_vedio_sucess
     * with the file URL and whole seconds, or record_vedio_failed with a reason.
     */
    public void ykStopVedio() {
        if (isUpdate || !vedioStar) {
            return;
        }
        vedioStar = false;
        Log.d(TAG, "ykStopVedio");
        // Removing the runnable keeps a manual stop from being followed by the timed one.
        handler.removeCallbacks(runnable);
        recordTime = AudioRecorderMain.stopRecording(this, time);
        if (!recordSuccess) {
            recordTime = 0;
        }
        // Example: 2500 ms passes both checks; 800 ms is too short; 0, or a failed start, is
        // reported as a missing microphone permission.
        if (recordTime == 0) {
            sendMessageToUnityPlayer("record_vedio_failed", "麦克风权限未开启！");
            return;
        }
        if (recordTime < 1000) {
            sendMessageToUnityPlayer("record_vedio_failed", "语音时间过短！");//单位是毫秒
            return;
        }
        isUpdate = true;
        // The uploaded path is the mp3 named by the same user id and timestamp as in
        // startRecordVoice.
        HttpVedioUtil.getInstance().uploadFile(vedioUrl, rootVedioPath + mPlatformUserId + time + ".mp3", new CallBack() {
            @Override
            public void callBack(String url) {
                Log.d(TAG, "callback:" + url);
                // Cleared before the reply is parsed, so a new recording can start whatever the
                // outcome.
                isUpdate = false;
                // 去掉首尾字符后按"~"拆分，第一段为结果，第二段为语音地址
                url = url.substring(1, url.length() - 1);
                String[] result = url.split("~");
                // Example: a reply wrapped in one quote on each side, such as "success~path",
                // gives result[0] success and result[1] path; any other first segment reports a
                // network failure.
                if ("success".equals(result[0])) {
                    try {
                        String voiceUrl = result[1];
                        JSONObject object = new JSONObject();
                        object.put("url", voiceUrl);
                        // Integer division drops the fraction, so 2500 ms is sent as 2.
                        object.put("time", recordTime / 1000);//单位是秒
                        sendMessageToUnityPlayer("record_vedio_sucess", object.toString());
                    } catch (JSONException e) {
                        sendMessageToUnityPlayer("record_vedio_failed", "网络异常，保存语音失败");
                    }
                } else {
                    sendMessageToUnityPlayer("record_vedio_failed", "网络异常，保存语音失败");
                }
            }
        });

    }

    private String vedioUrl = "";
    private String rootVedioPath = "";
    /**
     * Runs on a new thread: downloads url into rootVedioPath, tells the game that playback is
     * starting, then plays the local file named after the URL's last segment.
     */
    public void ykPlayVedio(final String url) {
        Log.d(TAG, "ykPlayVedio:" + url);
        rootVedioPath = getFilesDir().getAbsolutePath() + File.separator + ctx.getPackageName() +
                File.separator + "zhidianvedio" + File.separator;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioRecorderMain.playRecordingDownUrl(BaseMainActivity.this, url, rootVedioPath);
                sendMessageToUnityPlayer("start_playvedio", "");
                // The substring starts at the last slash and keeps it, so a URL ending in
                // /voice/abc.mp3 gives /abc.mp3, which is joined to rootVedioPath as it is.
                String name = url.substring(url.lastIndexOf("/"));
                AudioRecorderMain.playRecording(BaseMainActivity.this, name, rootVedioPath);
            }
        }).start();

    }




    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the current
     * battery state right away.
     */
    public void getCurrBattery(){
        //注册广播接收器
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver =  new BatteryReceiver(new CallBack() {
            @Override
            public void callBack(String info) {
                // Unregistering on the first reading keeps later battery broadcasts from sending
                // more current_battery events.
                unregisterReceiver(batteryReceiver);
                JSONObject obj = new JSONObject();
                try {
                    // Example: level 57 and scale 100 arrive as "57|100" and are sent as
                    // {"level":"57","scale":"100"}, both as strings.
                    obj.put("level", info.split("\\|")[0]);
                    obj.put("scale", info.split("\\|")[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendMessageToUnityPlayer("current_battery", obj.toString());
            }
        });
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Kept so that the callback can unregister it; each getCurrBattery call replaces it.
     */
    BatteryReceiver batteryReceiver;
    /**
     * Filters for ACTION_BATTERY_CHANGED and passes "level|scale" to the callback given to its
     * constructor, using 0 and 100 when an extra is missing; its own callBack method does nothing.
     */
    class BatteryReceiver extends BroadcastReceiver implements CallBack {
        CallBack callBack=null;

        public BatteryReceiver(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //当前剩余电量
                final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                //电量的总刻度
                final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                callBack.callBack(level+"|"+scale);
            }
        }
        @Override
        public void callBack(String info) {

        }
    }

    /**
     * Deletes files/zhidian/<package> and finishes the activity on success; the recordings under
     * files/<package>/zhidianvedio are not touched. The result goes through runOnUiThread, so the
     * toasts work whichever thread the delete callback runs on.
     */
    public void cleanCache(){
        DialogManager.showProgress(baseMainActivity, "正在清理缓存...", true, false);
        final String mPath = getFilesDir().getAbsolutePath() + "/zhidian/" + getPackageName();
        FileOperationUtil.deleteDirectory(mPath, new FileOperationUtil.DeleteCallback() {
            @Override
            public void finish(final boolean ok) {
                DialogManager.dismiss();
                baseMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            // On failure the path is shown, so the user knows which directory to
                            // remove by hand.
                            Toast.makeText(baseMainActivity, "清理缓存失败，请手动删除" + mPath + "目录", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(baseMainActivity, "清理成功,退出游戏", Toast.LENGTH_LONG).show();
                            baseMainActivity.finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showToast(final String toast) {
        // Posts to the main looper, so callers on any thread can use it; this toast is short,
        // while toastHandler shows long ones.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseMainActivity, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created on the main thread during field initialisation, so messages sent from network
     * callbacks show the toast on the main thread; only what 0 is handled.
     */
    Handler toastHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String text = (String) msg.obj;
                Toast.makeText(baseMainActivity, text, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * 防沉迷
     */
    protected void getMinorStatus() {
        // Queries the real-name status. Status "1" stores the new flag and crc and reports
        // login_success. Status "2", and a failed request, wait getDelayTime ms and ask again
        // through minorHandler what 1, or show the minor dialog when the delay is 0; a negative
        // delay takes neither branch. Any other status toasts msg and shows the dialog again.
        Log.d(TAG, "getMinorStatus");
        MinorUtil.getInstance().getStatus(domain_name_url, gid, "19", mOpenid, fangchenmi_flag, new MinorUtil.MinorStatusCallBack() {
            @Override
            public void minorutilCallback(boolean isSuccess, String status, String msg, String responseString) {
                Log.d(TAG, "getMinorStatus:  success: " + isSuccess + " status= " + status + " msg:" + msg + " data:" + responseString);
                if (isSuccess){
                    if ("1".equals(status)) {
                        //已经认证并成年
                        try {
                            JSONObject obj = new JSONObject(responseString);
                            // If the reply is not JSON or lacks a key, the old flag or crc stays
                            // and login_success is still sent.
                            fangchenmi_flag = obj.getString("flag");
                            crc = obj.getString("crc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissProgress();
                        sendMessageToUnityPlayer("login_success", "");//成年
                    }else if("2".equals(status)){
                        int d = MinorUtil.getInstance().getDelayTime();
                        if (d>0){
                            minorHandler.sendEmptyMessageDelayed(1,d);
                        }else if (d==0){
                            dismissProgress();
                            minorHandler.sendEmptyMessage(0);
                        }
                    }else{
                        //失败
                        dismissProgress();
                        showToast(msg);
                        minorHandler.sendEmptyMessage(0);
                    }
                }else{
                    System.out.println("getMinorStatus 失败");
                    int d = MinorUtil.getInstance().getDelayTime();
                    if (d>0){
                        minorHandler.sendEmptyMessageDelayed(1,d);
                    }else if (d==0){
                        dismissProgress();
                        minorHandler.sendEmptyMessage(0);
                    }
                }
            }
        });

    }



    /**
     * 判断防沉迷
     */
    public void isMinor() {
        // Sends the current flag string unchanged, which is "-1" before any login response has set
        // it.
        Log.d(TAG, "isMinor ==");
        sendMessageToUnityPlayer("fangchenmi_flag", fangchenmi_flag);
    }

    /**
     * Runs the minor flow's steps on the main thread: 0 shows the MinorUtil dialog, 1 shows
     * progress and queries the status, 2 shows a notice whose button finishes the activity.
     */
    Handler minorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("minorHandler what："+msg.what);
            if (msg.what == 0) {
                MinorUtil.getInstance().showMinorDialog(baseMainActivity);
            }else if (msg.what==1){
                showProgress("正在查询认证信息..");
                getMinorStatus();
            }else if (msg.what==2){
                DialogManager.showDialog_yesButton(baseMainActivity, "", "暂未查询到实名信息，请稍后再试", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    };

    /**
     * 实名认证
     * @param name
     * @param idcard
     */
    public void ykRealNameRegister(String name, String idcard) {
        // Submits name and id card; the flag and crc in the reply are stored even when the request
        // fails. Example: status "1" with flag "1" reports login_success; status "1" with flag "0"
        // resets retryTime and queries again after 1000 ms; a failed request toasts msg and shows
        // the minor dialog.
        Log.d(TAG, "realNameRegister:  fangchenmi_flag:" + fangchenmi_flag);
        showProgress("认证中..");
        MinorUtil.getInstance().realNameRegister(domain_name_url, gid, "19", mOpenid, crc, idcard, name, fangchenmi_flag, new MinorUtil.MinorStatusCallBack() {
            @Override
            public void minorutilCallback(boolean isSuccess, String status, String msg, String responseString) {
                dismissProgress();
                Log.d(TAG, "realNameRegister:  success=" + isSuccess + " status: " + status + " msg: " + msg + " data:" + responseString);
                try {
                    JSONObject obj = new JSONObject(responseString);
                    fangchenmi_flag = obj.getString("flag");
                    crc = obj.getString("crc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isSuccess){
                    if ("1".equals(status) && Integer.parseInt(fangchenmi_flag) > 0) {
                        sendMessageToUnityPlayer("login_success", "");
                    }else{//需要二次验证
                        MinorUtil.getInstance().retryTime = 0;
                        minorHandler.sendEmptyMessageDelayed(1,1000);
                    }
                }else{//实名认证失败
                    showToast(msg);
                    minorHandler.sendEmptyMessage(0);
                }
            }
        });

    }
}
