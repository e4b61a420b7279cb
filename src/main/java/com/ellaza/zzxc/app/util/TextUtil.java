/*
 * Treats null, empty and whitespace-only strings as empty.
 */
package com.ellaza.zzxc.app.util;

public class TextUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
