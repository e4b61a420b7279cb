/*
 * Screen size and density helpers.
 */
package com.ellaza.zzxc.app.util;

import android.content.Context;

public class ScreenUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * dp 转像素
	 */
	public static int getPixel(Context context, int dp) {
		// Adding 0.5 before truncation rounds: 3 dp at density 1.5 is 4.5, which becomes 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
