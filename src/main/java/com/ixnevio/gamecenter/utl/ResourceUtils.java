/*
 * Each getter passes a fixed resource type name to getResourceId, which asks the app's Resources
 * for the id by name, type and package. Because ids are found at run time, a mistyped name
 * compiles and only shows up when the returned id is used.
 */
package com.ixnevio.gamecenter.utl;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package; 0 when there is none of that name.
 */
public class ResourceUtils {

	public static int getId(Context context, String name) {
		return getResourceId(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getResourceId(context, name, "layout");
	}

	public static int getStyleId(Context context, String name) {
		return getResourceId(context, name, "style");
	}

	public static int getStringId(Context context, String name) {
		return getResourceId(context, name, "string");
	}

	public static int getAnimId(Context context, String name) {
		return getResourceId(context, name, "anim");
	}

	public static int getDrawableId(Context context, String name) {
		return getResourceId(context, name, "drawable");
	}

	/**
	 * The package passed is context.getPackageName(), so a plain name resolves against the app's
	 * own resources.
	 */
	private static int getResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
