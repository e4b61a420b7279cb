/*
 * Reads and writes strings in one private preferences file named zsyz, shared by every key.
 */
package com.ellaza.zzxc.app.util;

import android.content.Context;

public class SharedPreferencesUtil {

	private static final String NAME = "zsyz";

	/**
	 * 读取保存的值，没有时返回 null
	 */
	public static String read(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void write(Context context, String key, String value) {
		// commit writes synchronously, so the value is stored when write returns.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
