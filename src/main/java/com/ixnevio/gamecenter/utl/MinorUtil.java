/*
 * Builds signed HTTP requests for a real-name and spending-limit service, and shows the dialogs
 * that collect a name and ID number. Each network method appends a path to the given base URL and
 * puts the parameters and the current time in milliseconds into the query string. It then adds a
 * sign value taken from IXNEVIO_MD5.sign over a key-sorted parameter string with a fixed suffix.
 * Responses are parsed as JSON with status, msg and data fields and handed to a MinorUtilCallBack
 * or MinorStatusCallBack from inside the HttpConnect callback. A numeric flag string decides
 * whether a call goes out at all, with values of 4 or more handled without a request. The dialogs
 * share the name and idCard fields and pass the entered values to BaseMainActivity.
 */
package com.ixnevio.gamecenter.utl;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevio.gamecenter.BaseMainActivity;
import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MinorUtil {

    /**
     * Single shared instance, created lazily by getInstance on its first call and reused
     * afterwards; the private constructor keeps any other instance from being made.
     */
    private static MinorUtil minorUtil = null;
    private MinorUtil(){}

    public static MinorUtil getInstance() {
        if (minorUtil == null) {
            minorUtil = new MinorUtil();
        }
        return minorUtil;
    }

    /**
     * Index into delayTime for the next retry; it is public, is advanced only by getDelayTime, and
     * is never reset in this class.
     */
    public int retryTime = 0;
	private int[] delayTime = {5000,10000,15000};
    /**
     * Returns the next back-off delay in milliseconds and advances retryTime. Successive calls
     * give 5000, 10000 and 15000, then 0 on every later call, because retryTime stays at 3, past
     * the last index 2. Callers can therefore read 0 as no delay left.
     */
    public int getDelayTime() {
        int time = 0;
        if (retryTime<=delayTime.length-1){
            time = delayTime[retryTime];
            retryTime++;
        }
        return  time;
    }


    public interface MinorUtilCallBack {
        void minorutilCallback(boolean isSuccess, String msg, String payInfo);
    }
    /**
     * Unlike MinorUtilCallBack, it also carries the raw status string from the response, so
     * callers can tell status values apart beyond the boolean.
     */
    public interface MinorStatusCallBack {
        void minorutilCallback(boolean isSuccess, String status, String msg, String data);
    }

    /**
     * 上报防沉迷充值金额
     * @param amount 充值金额
     * @param minorUtilCallBack 充值回调函数
     */
    public  void sendPayInfo(String baseUrl ,String gid , String crc , String amount , String fangchenmi_flag ,final MinorUtilCallBack minorUtilCallBack){
            String url = baseUrl+"/Sfz/setPayInfo";
            System.out.println("sendPayInfo:"+url+" "+gid+" "+crc+" "+amount+" "+fangchenmi_flag);
            long time = System.currentTimeMillis();
           // Integer.valueOf throws NumberFormatException for a non-numeric flag, and this method
           // does not catch it; for a flag of 4 or more nothing is sent and the callback is never
           // called.
           if (Integer.valueOf(fangchenmi_flag) < 4) {
                HttpConnect httpConnect = new HttpConnect();
                // The signed string lists crc, gid, money and time in alphabetical key order with
                // the suffix appended; the query string below carries the same values in another
                // order plus the resulting sign.
                String str = "crc=" + crc + "&gid=" + gid + "&money="+amount+"&time="+time+"YOUR_SIGN_SALT";
               url = url+"?"+"crc="+crc+"&money="+amount+"&gid="+gid+"&time="+time+"&sign="+IXNEVIO_MD5.sign(str);
               System.out.println("sendPayInfo:"+url);
                httpConnect.post(url, new CallBack() {
                    @Override
                    public void callBack(String str) {
                        System.out.println("sendPayInfo callBack:"+str);
                        try {
                            // getString throws JSONException when status, msg or data is missing,
                            // and so does a body that is not JSON; both cases end in the failure
                            // callback below rather than a partial result.
                            JSONObject obj = new JSONObject(str);
                            String status = obj.getString("status");
                            String msg = obj.getString("msg");
                            String payInfo = obj.getString("data");
                            // Only status "1" counts as success; msg and data are passed through
                            // either way.
                            if (TextUtils.equals(status,"1")) {
                                minorUtilCallBack.minorutilCallback(true, msg, payInfo);
                            } else {
                                minorUtilCallBack.minorutilCallback(false, msg, payInfo);
                            }
                        } catch (JSONException e) {
                            minorUtilCallBack.minorutilCallback(false, "网络连接失败，请重试", "");
                        }
                    }
                });
        }
    }

    /**
     * 提交实名认证信息
     * @param minorUtilCallBack 实名认证结果回调
     */
    public  void realNameRegister(String baseUrl , String gid , String pid , String open_id, String crc , String card_id, String name, String flag, final MinorStatusCallBack minorUtilCallBack){
            String url = baseUrl+"/Sfznew/pushCardId";
            System.out.println("sendCardId:"+url+" "+gid+" "+pid+" "+open_id+" "+crc+" "+flag);
			long time = System.currentTimeMillis();
			// A flag of 4 or more skips the network and reports success at once with status "1"
			// and data {"flag":"4"}, so callers see a completed verification without a request.
			if (Integer.valueOf(flag)>=4){
                try {
                    JSONObject object = new JSONObject();
                    object.put("flag","4");
                    minorUtilCallBack.minorutilCallback(true,"1", "已完成实名认证",object.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
				return;
			}
			HttpConnect httpConnect = new HttpConnect();
			// The signature covers the raw name, while the query carries the one-argument
			// URLEncoder.encode form, which uses the platform default charset, so non-ASCII names
			// travel as percent escapes.
			String str ="card_id="+ card_id +"&crc="+crc +"&gid="+ gid +"&name="+ name +"&open_id="+ open_id +"&pid="+ pid +"&time="+ time +"YOUR_SIGN_SALT";
            url = url+"?"+"crc="+crc+"&card_id="+card_id+"&name="+URLEncoder.encode(name)+"&gid="+gid
            +"&pid="+pid+"&open_id="+open_id+"&time="+time+"&sign="+IXNEVIO_MD5.sign(str);
            // Only the part before the question mark is logged, which keeps the card ID and name
            // out of the log output.
            System.out.println("realNameRegister:"+url.substring(0, url.indexOf("?")));
			httpConnect.post(url, new CallBack() {
                @Override
                public void callBack(String str) {
                    try {
                        JSONObject obj = new JSONObject(str);
                        String status = obj.getString("status");
                        String msg = obj.getString("msg");
                        String data = obj.getString("data");
                        // Status "1" and "2" both count as success; the status itself is forwarded
                        // so the caller can tell them apart.
                        if (TextUtils.equals(status, "1") || TextUtils.equals(status, "2")) {
                            minorUtilCallBack.minorutilCallback(true, status, msg, data);
                        } else {
                            minorUtilCallBack.minorutilCallback(false, status, msg, data);
                        }
                    } catch (JSONException e) {
                        minorUtilCallBack.minorutilCallback(false, "", "网络连接失败，请重试", "");
                    }
                }
            });
    }


    /**
     * 检查防沉迷充值限制
     * @param amount 充值金额
     * @param minorUtilCallBack 充值回调函数
     */
    public  void getPayInfo(String baseUrl ,String gid , String crc , String fangchenmi_flag ,String amount ,final MinorUtilCallBack minorUtilCallBack){
        // Flags below 4 are refused here before any request is made; a non-numeric flag throws
        // NumberFormatException out of the method.
        if (Integer.valueOf(fangchenmi_flag) < 4) {
            minorUtilCallBack.minorutilCallback(false, "您的账号为未成年人账号，根据防沉迷系统规则，该账号无法充值", "");
            return;
        }
        if (fangchenmi_flag.equals("1")) {
            minorUtilCallBack.minorutilCallback(false, "未满8周岁无法进行充值操作", "");
				return;
        }
        if (fangchenmi_flag.equals("2") && Integer.valueOf(amount) >50) {
            minorUtilCallBack.minorutilCallback(false, "未满16周岁无法进行单笔大于50元的充值操作", "");
			return;
        }
        if (fangchenmi_flag.equals("3") && Integer.valueOf(amount) >100) {
            minorUtilCallBack.minorutilCallback(false, "未满18周岁无法进行单笔大于100元的充值操作", "");
			return;
        }
			// Flags of 4 or more are allowed with empty msg and data and no request.
			if (Integer.valueOf(fangchenmi_flag)>=4){
                minorUtilCallBack.minorutilCallback(true, "", "");
				return;
            }
            String url = baseUrl+"/Sfznew/getPayInfo";
            System.out.println("getPayInfo:"+url+" "+gid+" "+crc+" "+ fangchenmi_flag);
			long time = System.currentTimeMillis();
			if (Integer.valueOf(fangchenmi_flag)<4){
			HttpConnect httpConnect = new HttpConnect();
			String str ="crc="+crc +"&gid="+ gid +"&time="+ time +"YOUR_SIGN_SALT";
            url = url+"?"+"crc="+crc+"&gid="+gid+"&time="+time+"&sign="+IXNEVIO_MD5.sign(str);
                System.out.println("getPayInfo:"+url);
			httpConnect.post(url, new CallBack() {
                @Override
                public void callBack(String str) {
                    try {
                        JSONObject obj = new JSONObject(str);
                        String status = obj.getString("status");
                        String payInfo = obj.getString("data");
                        if (TextUtils.equals(status, "1")) {
                            // Worked example for the limit check: flag "2" with data "180" and
                            // amount "30" gives 200 - 180 = 20, which is below 30, so the charge
                            // is refused; flag "3" uses 400 the same way. Integer.valueOf throws
                            // NumberFormatException here, not JSONException, if data or amount is
                            // not an integer.
                            if (fangchenmi_flag.equals("2") && (200-Integer.valueOf(payInfo)) < Integer.valueOf(amount)) {
                                minorUtilCallBack.minorutilCallback(false, "您该笔充值已超过当月剩余充值额度,请更换其他档位尝试", "");
								return;
                            }
                            if (fangchenmi_flag.equals("3") && (400-Integer.valueOf(payInfo)) < Integer.valueOf(amount)) {
                                minorUtilCallBack.minorutilCallback(false, "您该笔充值已超过当月剩余充值额度,请更换其他档位尝试", "");
								return;
                            }
                            minorUtilCallBack.minorutilCallback(true, "", payInfo);
                        } else {
                            minorUtilCallBack.minorutilCallback(false, obj.getString("msg"), "");
                        }
                    } catch (JSONException e) {
                        System.out.println("getPayInfo:"+e.toString());
                        minorUtilCallBack.minorutilCallback(false, "网络连接失败,请重试", "");
                    }
                }
            });
        }
    }


    /**
     * The boolean passed on is true whenever the reply parses, whatever its status value, so
     * callers must inspect status themselves.
     */
    public  void getStatus(String baseUrl ,String gid , String pid , String open_id , String extra ,final MinorStatusCallBack minorStatusCallBack){

            String url = baseUrl+"/Sfznew/getStatus";
            System.out.println("getStatus:"+url+" "+gid+" "+pid+" "+open_id);
            long time = System.currentTimeMillis();
            HttpConnect httpConnect = new HttpConnect();
            String str = "gid=" + gid + "&open_id=" + open_id + "&pid="+pid+"&time="+time+"YOUR_SIGN_SALT";
            url = url+"?"+"gid="+gid+"&pid="+pid+"&open_id="+open_id+"&time="+time+"&sign="+IXNEVIO_MD5.sign(str);
            System.out.println("getStatus:"+url);
            // get status
            httpConnect.post(url, new CallBack() {
                @Override
                public void callBack(String str) {
                    System.out.println("getStatus callBack:"+str);
                    try {
                        JSONObject obj = new JSONObject(str);
                        String status = obj.getString("status");
                        String msg = obj.getString("msg");
                        String data = obj.getString("data");

                        minorStatusCallBack.minorutilCallback(true,status, msg, data);


                    } catch (JSONException e) {
                        minorStatusCallBack.minorutilCallback(false, "", "网络连接失败，请重试", "");
                    }
                }
            });
    }


    /**
     * 防沉迷实名认证弹框
     * @param activity
     */

    private EditText name, idCard;
    /**
     * Builds a non-cancelable dialog sized to 80% of the display in each direction, e.g. 864 by
     * 1536 on a 1080 by 1920 screen. The layout is set after show() so it replaces the content the
     * dialog installs when first shown. The name and idCard fields are reassigned on every call,
     * so they point at the latest dialog.
     */
    public void showMinorDialog(final Activity activity) {
        // 防沉迷弹窗，占屏幕 80%
        final AlertDialog dialog = new AlertDialog.Builder(activity,
                ResourceUtils.getStyleId(activity, "Ixnevio_CommProgressDialog")).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its builder had no text input view; clearing
        // it lets the soft keyboard open for the EditTexts in the custom layout.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(ResourceUtils.getLayoutId(activity, "ixnevio_minor"));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        params.height = (int) (d.getHeight() * 0.8);
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        name = dialog.getWindow().findViewById(ResourceUtils.getId(activity,"yk_minor_name"));
        idCard = dialog.getWindow().findViewById(ResourceUtils.getId(activity,"yk_minor_idcard"));
        TextView submit= dialog.getWindow().findViewById(ResourceUtils.getId(activity,"yk_minor_submit"));
        TextView notice = dialog.getWindow().findViewById(ResourceUtils.getId(activity,"yk_minor_notice"));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-blank after trimming; otherwise a toast is shown and the
                // dialog stays open. The ID number is lower-cased before sending, so any letters
                // in it arrive in lower case.
                if (!"".equals(name.getText().toString().trim())&&!"".equals(idCard.getText().toString().trim())){
                    dialog.cancel();
                    BaseMainActivity.baseMainActivity.ykRealNameRegister(name.getText().toString().trim(),idCard.getText().toString().toLowerCase().trim());
                }else{
                    BaseMainActivity.baseMainActivity.showToast("请填写防沉迷信息");
                }
            }
        });
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMinorNoticeDialog(activity);
            }
        });
    }


    /**
     * Opens a second, non-cancelable dialog over the entry dialog with the same 80% sizing; its
     * confirm view is the only way to close it.
     */
    public void showMinorNoticeDialog(final Activity activity) {
        // 防沉迷说明弹窗，占屏幕 80%
        final AlertDialog dialog = new AlertDialog.Builder(activity,
                ResourceUtils.getStyleId(activity, "Ixnevio_CommProgressDialog")).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(ResourceUtils.getLayoutId(activity, "ixnevio_minor_notice"));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        params.height = (int) (d.getHeight() * 0.8);
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        TextView notice_comfirm= dialog.getWindow().findViewById(ResourceUtils.getId(activity,"yk_minor_notice_comfirm"));
        notice_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
}
