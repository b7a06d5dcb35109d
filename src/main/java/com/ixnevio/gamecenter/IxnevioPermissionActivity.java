/*
 * Runs the runtime-permission flow for READ_PHONE_STATE and then closes itself. On first launch it
 * shows a consent dialog, and a stored preference flag keeps that dialog from appearing again;
 * later launches go straight to requesting whatever is missing. After a request,
 * onRequestPermissionsResult gathers the denied permissions into the shared reject list. If the
 * system would show a rationale for any of them, they are requested again behind a notice dialog;
 * otherwise the user is sent to the app's system settings. Returning from settings re-requests the
 * reject list, and the activity finishes once nothing is missing.
 */
package com.ixnevio.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevio.gamecenter.utl.DialogManager;
import com.ixnevio.gamecenter.utl.ResourceUtils;
import com.ixnevio.notification.SharePreferenceUtl;

import java.util.ArrayList;

public class IxnevioPermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * The same code tags both the permission request and the settings launch, so onActivityResult
     * can tell a return from settings by this value.
     */
    private static final int REQUEST_ALL_PERMISSION_CODE = 10003;
    private String[] allPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Filled in onRequestPermissionsResult and read again in onActivityResult, so it carries the
     * denied set across the trip to settings.
     */
    ArrayList<String> reject = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println(" 权限弹窗  7-24-10-48");
        checkPhonePermission();
    }

    /**
     * Runtime checks apply only from API 23 with a target of 23 or higher; below that the list
     * stays empty, which requestAllPermissions takes as nothing to ask.
     */
    public ArrayList<String> getMissingPermissions(String[] permissions){
        ArrayList<String> requestList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M){
            for (String permission : permissions) {
                if(ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                    requestList.add(permission);
                }
            }
        }
        return requestList;
    }

    /**
     * The rationale flag is false both for a permission never asked and for one denied with "don't
     * ask again", so after a denial an empty result means a permanent denial.
     */
    public ArrayList<String> isNeedNotice(ArrayList<String> requestList){
        ArrayList<String> requestNoticeList = new ArrayList<String>();
        for (int i = 0; i < requestList.size(); i++) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, requestList.get(i))){
                requestNoticeList.add(requestList.get(i));
            }
        }
        return requestNoticeList;
    }

    public void requestAllPermissions(ArrayList<String> requestList){
        // An empty list means everything is granted or runtime permissions don't apply, so the
        // activity simply finishes.
        if(requestList.size() != 0){
            // If any permission needs a rationale, the whole list is requested only after the user
            // confirms the notice.
            if (isNeedNotice(requestList).size() >0){
                DialogManager.showDialog_yesButton(this, "提示", "这些权限是游戏运行基础，拒绝将无法游戏,请同意后继续","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(IxnevioPermissionActivity.this, requestList.toArray(new String[requestList.size()]), REQUEST_ALL_PERMISSION_CODE);
                        DialogManager.dialogDismiss();
                    }
                });
            }else {
                ActivityCompat.requestPermissions(this, requestList.toArray(new String[requestList.size()]), REQUEST_ALL_PERMISSION_CODE);
            }
        }else {
            System.out.println(" 小于23或者 具备所有权限");
            finish();
        }
    }
    /**
     * Returns true when the permission is granted, when runtime checks don't apply, or when the
     * check throws.
     */
    public boolean checkSelfpermissions(String permission){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M){
                if(ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                    return false;

                }
            }
        }catch (Exception e){
            return true;
        }
        return true;
    }
    public void detailSetting(int requestCode){
        // Opens this app's system details page; the result comes back to onActivityResult with the
        // given request code.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent,requestCode);
    }

    private void openSettings(int requestCode) {
        DialogManager.showDialog_yesButton(this, "提示", "去设置中打开权限:获取电话权限（手机信息）和读写存储","确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailSetting(requestCode);
                DialogManager.dialogDismiss();
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {

            // Cleared first so denials from an earlier round don't carry over.
            reject.clear();

            if(requestCode ==REQUEST_ALL_PERMISSION_CODE){
                if (allPermissionGranted(grantResults)) {
                    finish();
                } else {
                    // The permissions and grantResults arrays are parallel, so each index pairs a
                    // name with its outcome.
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                            reject.add(permissions[i]);
                        }
                    }
                   // Example: READ_PHONE_STATE denied with "don't ask again" gives
                   // reject=[READ_PHONE_STATE] with no rationale, so the settings dialog is shown
                   // instead of a repeat request.
                   if( isNeedNotice(reject).size()==0){
                        openSettings(requestCode);
                    }else {
                       requestAllPermissions(reject);
                   }

                }
            }
        }catch (Exception e){

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("TAG onActivityResult requestCode == " + requestCode + " , resultCode= " + resultCode + " data==null " + (data == null) + " IxnevioPermissionActivity");
        // A permission turned on in settings comes back granted at once and finishes the activity;
        // one still denied leads back to the settings dialog.
        if (requestCode== REQUEST_ALL_PERMISSION_CODE) {
            requestAllPermissions(reject);
        }

    }

    public  boolean allPermissionGranted(int[] grantResults) {
        // Android delivers an empty grantResults when a request is interrupted, and that counts as
        // not granted here.
        if (grantResults.length < 1){
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void checkPhonePermission() {
        // The flag is set only when the user agrees in showDialog, so the consent dialog keeps
        // appearing until then.
        if(!SharePreferenceUtl.showFirstDialog(IxnevioPermissionActivity.this,"showFirstDialog")){
            System.out.println("弹出对话框....");
            showDialog();
        }else {
            requestAllPermissions(getMissingPermissions(allPermissions));
        }
    }

    private void showDialog() {
        // The dialog style is resolved by name at runtime through ResourceUtils.
        AlertDialog.Builder tips = new AlertDialog.Builder(this,ResourceUtils.getStyleId(IxnevioPermissionActivity.this,"PermissionCustomDialog"));

        TextView textView = new TextView(this);
        textView.setText(ResourceUtils.getStringId(getApplicationContext(),"permission_content"));
        textView.setClickable(false);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(20, 20, 20, 20);
        textView.setTextSize(18);
        // Lets links inside the permission_content text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable, so the user must press a button; the negative one closes the activity
        // without asking for anything.
        tips.setCancelable(false).setView(textView).setNegativeButton("不同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).setPositiveButton("已知晓并同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestAllPermissions(getMissingPermissions(allPermissions));
                // Storing the flag means later launches skip the consent dialog.
                SharePreferenceUtl.putValue(IxnevioPermissionActivity.this,"showFirstDialog",true);
            }
        }).create().show();
    }

    public void showToast(final String msg){
        // Posting to the UI thread lets callers on any thread show a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(IxnevioPermissionActivity.this,msg,Toast.LENGTH_LONG).show();
            }
        });
    }
}
