package com.ixnevio.gamecenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.gamecenter.net.Message;
import com.ixnevio.gamecenter.utl.DialogManager;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the activity behind the Unity game: the game server settings from the manifest's
 * meta-data, the state that the game's calls share, the requests to the game server that do not
 * depend on the store, and the channel back to Unity, where every outcome goes as "key|value".
 */
public abstract class Basic extends UnityPlayerActivity {

    private static final String SHUSHU_APP_ID = "YOUR_SHUSHU_APP_ID";
    private static final String SHUSHU_SERVER_URL = "YOUR_SHUSHU_SERVER_URL";

    protected Context ctx;
    protected String deviceId = "";

    /** From the login server's reply. */
    protected String mPlatformUserId = "";
    protected String mServerListUrl = "";
    protected String mUserinfoUrl = "";

    /** The game server the player entered, and its login path. */
    protected String mCurrentServerId = "";
    protected String mCurrentServerUrl = "";

    /** From the manifest's meta-data: PLATFORM_ID, GAME_ID, DOMAIN_URL, PAY_CALLBACK, SELECT_URL. */
    protected String mCurrPlatform = "";
    protected String gameId = "";
    protected String domain_url = "";
    protected String mPaycallbackUrl = "";
    protected String mSelectUrl = "";

    /** The products on sale, null until getGoodsList / getGoodsList_pro have read them. */
    protected JSONArray mProductList;
    protected JSONArray mProductList_pro;

    /** The role that the game last reported. */
    protected String gameRoleLevel = "";
    protected String gameRoleId = "";
    protected String gameRoleName = "";
    protected String gameZoneId = "";
    protected String gameZoneName = "";
    protected String gameExtra = "";
    protected String gameMoney = "";
    protected String gameVip = "";
    protected String gameExtraPay = "";

    private ThinkingAnalyticsSDK shushu;

    protected abstract void showSocial();

    protected abstract void checkLoginStatus();

    protected abstract void accountLogin(String server);

    protected abstract void quickLogin(String server);

    protected abstract void loginChange();

    protected abstract void buyCommodityById(String productId);

    public abstract void showToast(String toast);

    /**
     * Reads the game server settings from the manifest's meta-data. Numeric values come back from
     * the Bundle as numbers, so every value is read with get.
     */
    protected void initIxnevio() {
        ctx = this;
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            domain_url = String.valueOf(metaData.get("DOMAIN_URL"));
            gameId = String.valueOf(metaData.get("GAME_ID"));
            mCurrPlatform = String.valueOf(metaData.get("PLATFORM_ID"));
            mPaycallbackUrl = String.valueOf(metaData.get("PAY_CALLBACK"));
            mSelectUrl = String.valueOf(metaData.get("SELECT_URL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected String getDeviceId_2() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Starts the analytics client for this device; call after deviceId is set.
     */
    protected void shushuInit() {
        shushu = ThinkingAnalyticsSDK.sharedInstance(this, SHUSHU_APP_ID, SHUSHU_SERVER_URL);
        shushu.identify(deviceId);
    }

    /**
     * Records how far the start has come as a "step" event.
     */
    protected void stepInfo(String step) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("step", step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        shushu.track("step", properties);
    }

    public void sendMessageToUnityPlayer(String key, String value) {
        UnityPlayer.UnitySendMessage("GameCenter", "onMessage", key + "|" + value);
    }

    protected void showProgress(String msg) {
        DialogManager.showProgress(this, msg, true, false);
    }

    protected void dismissProgress() {
        DialogManager.dismiss();
    }

    /**
     * The first object in array whose key holds value, or null.
     */
    protected JSONObject getJSONObjectByJSONArray(String key, String value, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null && value.equals(object.optString(key))) {
                return object;
            }
        }
        return null;
    }

    /**
     * Logs in to a game server: a JSON reply is the session and goes to the game as it is;
     * anything else fails the login.
     */
    protected void LoginServer(String url) {
        new HttpConnect().post(url, new CallBack() {
            @Override
            public void callBack(String data) {
                try {
                    new JSONObject(data);
                    sendMessageToUnityPlayer(Message.USER_SESSION_ID, data);
                } catch (JSONException e) {
                    sendMessageToUnityPlayer(Message.AUTH_FAILED, "");
                }
            }
        });
    }

    /**
     * Reports the player's role to the game server; the reply is only logged.
     */
    protected void sendRoleinfo(String userId, String serverId, String roleName, String level, String extra) {
        String url = domain_url + "/index.php/p" + mCurrPlatform + "/role/info/gid/" + gameId
                + "?userid=" + URLEncoder.encode(userId) + "&serverid=" + URLEncoder.encode(serverId)
                + "&rolename=" + URLEncoder.encode(roleName) + "&level=" + URLEncoder.encode(level)
                + "&extra=" + URLEncoder.encode(extra);
        new HttpConnect().post(url, new CallBack() {
            @Override
            public void callBack(String data) {
                System.out.println("sendRoleinfo:" + data);
            }
        });
    }

    /**
     * The server list at the url that the login server gave; an empty reply fails.
     */
    protected void getServerList() {
        new HttpConnect().post(mServerListUrl, new CallBack() {
            @Override
            public void callBack(String data) {
                if ("".equals(data)) {
                    sendMessageToUnityPlayer(Message.GET_SERVER_LIST_FAILED, "");
                } else {
                    sendMessageToUnityPlayer(Message.GET_SERVER_LIST_SUCCESS, data);
                }
            }
        });
    }

    protected void getUserInfo() {
        new HttpConnect().post(mUserinfoUrl, new CallBack() {
            @Override
            public void callBack(String data) {
                sendMessageToUnityPlayer(Message.USER_INFO, data);
            }
        });
    }

    /**
     * Reads the products on sale into mProductList, which pay needs, and sends them to the game.
     */
    protected void getGoodsList() {
        readGoodsList("list", Message.PAY_GOODS_LIST);
    }

    /**
     * The same for mProductList_pro, the products bought with extra data.
     */
    protected void getGoodsList_pro() {
        readGoodsList("list_pro", Message.PAY_GOODS_LIST_PRO);
    }

    private void readGoodsList(final String list, final String key) {
        String url = domain_url + "/index.php/p" + mCurrPlatform + "/goods/" + list + "/gid/" + gameId;
        new HttpConnect().post(url, new CallBack() {
            @Override
            public void callBack(String data) {
                try {
                    JSONArray products = new JSONArray(data);
                    if (Message.PAY_GOODS_LIST.equals(key)) {
                        mProductList = products;
                    } else {
                        mProductList_pro = products;
                    }
                    sendMessageToUnityPlayer(key, data);
                } catch (JSONException e) {
                    System.out.println("goods " + list + ": " + data);
                }
            }
        });
    }
}
