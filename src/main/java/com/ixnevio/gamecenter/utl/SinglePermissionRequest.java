/*
 * Drives a one-permission runtime request for a single Activity and reports the outcome through a
 * PermissionCallBack. request() checks the platform level, the app's target level and the current
 * grant. If a prompt is still needed, it stores the permission and request code and shows a
 * rationale dialog whose button calls ActivityCompat.requestPermissions. The Activity must forward
 * onRequestPermissionsResult and onActivityResult here, and each acts only when the request code
 * equals the stored one. A grant yields accept(true), a denial yields reject(FIRST_STEP, code),
 * and a return from the app settings page re-checks the permission and either accepts or starts
 * over.
 */
package com.ixnevio.gamecenter.utl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.util.Arrays;
import java.util.Objects;

public class SinglePermissionRequest {

    private static SinglePermissionRequest singleInstance = null;
    /**
     * Step values passed to PermissionCallBack.reject: FIRST_STEP for a denial in the system
     * prompt, SECOND_STEP when the user confirms the settings dialog without going to settings.
     */
    public static final int FIRST_STEP = 1001;
    public static final int SECOND_STEP = 1002;

    /**设置是否打开*/
    public static boolean SettingsOpen = false;
    private String request_permission = "";


    /**
     * Code matched by both result handlers; this default holds until request() replaces it with
     * the caller's code.
     */
    private int permissionRequestCode = 10828;
    private Activity context;
    private SinglePermissionRequest(Activity context,PermissionCallBack callBack) {
        if (!(context instanceof  Activity)){
            try{
                throw new Exception("context must be Activity child");
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null callback fails here with a NullPointerException carrying this message, since
        // every outcome is reported through it.
        Objects.requireNonNull(callBack, "PermissionCallBack can not be null !");
        this.context = context;
        this.callBack = callBack;
    }


    /**
     * Returns the cached instance while the Activity is the same object, and in that case the
     * callBack argument is ignored and the first callback stays in use. The second check inside
     * the lock stops two threads from both building an instance.
     */
    public static SinglePermissionRequest getInstance(Activity context, PermissionCallBack callBack) {
        // A new activity, such as one recreated, gets its own instance and callback.
        if (singleInstance==null || singleInstance.context!=context){
            synchronized (SinglePermissionRequest.class){
                if (singleInstance==null || singleInstance.context!=context){
                    singleInstance = new SinglePermissionRequest(context,callBack);
                }
            }
        }
        return singleInstance;
    }

    /**
     * 是否需要向用户提醒权限的用途
     * @param p
     * @return
     */
    private boolean isNeedNotice(String p) {
        System.out.println("isNeedNotice...p:"+p);
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,p)) {
            return true;
        } else {
            return false;
        }
    }
    private PermissionCallBack callBack;
    private boolean hasPermission(String p) {
       return ActivityCompat.checkSelfPermission(context,p) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 显示提示窗口给用户
     * */
    private void showDialog(final int requestCode, final String permission) {
        // The style is looked up by name through ResourceUtils; the dialog cannot be dismissed
        // without pressing its button, which launches the system prompt with the given code.
        new AlertDialog.Builder(context, ResourceUtils.getStyleId(context,"Base.Theme.AppCompat.Light.Dialog"))
                .setTitle("提示")
                .setMessage("游戏的语音聊天需要使用您的麦克风。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(context, new String[]{permission},requestCode);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 已经有拒绝过一次 需要跳转到设置手动开启
     * @param requestCode
     */
    private void openSettingDialog( final int requestCode) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("拒绝【录音】权限将无法使用语音聊天功能。")
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.reject(SECOND_STEP,requestCode);
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Going to settings reports nothing yet; the outcome arrives later through
                        // onActivityResult.
                        detailSetting(requestCode);
                    }
                }).setCancelable(false)
                .show();
    }


    //跳转到设置去手动设置某个权限
    public void detailSetting(int requestCode) {
        // Opens this app's details page in system settings; the Activity receives requestCode in
        // onActivityResult, and it must equal the stored code for onActivityResult here to act.
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+ context.getPackageName()));
        context.startActivityForResult(settingsIntent,requestCode);
    }


    public void request(int requestCode,String permission) {
        // Below Android 6.0 permissions are granted at install, so accept(false) is reported with
        // no prompt; apps targeting below 6.0 get the same treatment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//android 6.0 以下不需要动态申请权限
            System.out.println("低于6.0 不需要申请权限");
            callBack.accept(false);
        } else {
            if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                System.out.println("低于6.0 不需要申请权限");
                callBack.accept(false);
                return;
            }
            if (hasPermission(permission)) {
                System.out.println("已經具備 不需要申请权限");
                callBack.accept(false);
                return;
            }
            // Stored so onActivityResult can re-check and re-request the same permission after a
            // settings visit.
            request_permission = permission;
            permissionRequestCode = requestCode;
            showDialog(requestCode,permission);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("onRequestPermissionsResult....code ="+requestCode+" permissions:"+ Arrays.toString(permissions)+" grantResults:"+ Arrays.toString(grantResults)+"  PackageManager.PERMISSION_GRANTED="+ PackageManager.PERMISSION_GRANTED);
        {
            if (permissionRequestCode == requestCode) {
                // An empty grantResults array, which the platform sends when the request is
                // interrupted, counts as a denial; only the first entry is read, matching the
                // single permission requested.
                if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    System.out.println("同意了这个权限。。。。");

                    callBack.accept(true);

                } else {
                    System.out.println("拒绝了这个权限 不继续弹窗");
                    callBack.reject(FIRST_STEP, requestCode);
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("TAG onActivityResult requestCode == " + requestCode + " , resultCode= " + resultCode + " data==null " + (data==null) + " SinglePermissionRequest");
        // If the permission is still denied after settings, request() runs again and shows the
        // rationale dialog once more rather than giving up.
        if (requestCode == permissionRequestCode) {
            if (hasPermission(request_permission)) {
                callBack.accept(false);
            }else{
                request(requestCode,request_permission);
            }
        }
    }


    public interface PermissionCallBack{
        /**
         * 拒绝了权限
         * @param step 出现的步骤
         * @param requestCode
         */
        void reject(int step, int requestCode);
        /**
         * isSetting is true after a grant from the system prompt, and false when the permission
         * was already held, not needed, or found granted after settings.
         */
        void accept(boolean isSetting);
    }
}
