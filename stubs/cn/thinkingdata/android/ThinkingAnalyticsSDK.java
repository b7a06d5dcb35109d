package cn.thinkingdata.android;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the "shushu" (ThinkingData) analytics client, which is not served: it keeps the
 * identified user and prints each tracked event as one line instead of sending it.
 */
public class ThinkingAnalyticsSDK {

    private static ThinkingAnalyticsSDK instance;
    private final String appId;
    private String distinctId;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(appId);
        }
        return instance;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void track(String eventName, JSONObject properties) {
        System.out.println("ThinkingAnalytics " + appId + " " + distinctId + " " + eventName + " " + properties);
    }
}
