package com.lanlaria.offlinesdk.util;

import android.content.Context;

/**
 * Looks up resource ids by name in the app's own package, so components need no R class.
 */
public class NameConfig {
	public static int getLayoutResources(Context context, String name) {
		return getResources(context, name, "layout");
	}

	public static int getIdResources(Context context, String name) {
		return getResources(context, name, "id");
	}

	/**
	 * Returns 0 when no resource of that name and type exists in the app's package; check before
	 * using the id.
	 */
	private static int getResources(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
