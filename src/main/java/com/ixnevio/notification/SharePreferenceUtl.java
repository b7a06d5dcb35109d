package com.ixnevio.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean choices kept across launches, such as the first-launch consent.
 */
public class SharePreferenceUtl {

	private static final String NAME = "ixnevio";

	/**
	 * The stored value of key; false until putValue stores one.
	 */
	public static boolean showFirstDialog(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static void putValue(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
