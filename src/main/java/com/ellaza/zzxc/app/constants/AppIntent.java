/*
 * Builds Intents for the app's screens from class-name strings rather than class references, so a
 * wrong name still compiles and fails only when the Intent is started. Each getter appends a
 * simple class name to the activity package, while toTel opens the dialer instead.
 */
package com.ellaza.zzxc.app.constants;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 界面跳转：按类名打开应用的其他界面
 */
public class AppIntent {

	private static final String PKG = "com.ellaza.zzxc.app.activity.";

	private static Intent of(Context context, String name) {
		return new Intent().setClassName(context, PKG + name);
	}

	public static Intent getMainActivity(Context context) {
		return of(context, "MainActivity");
	}

	public static Intent getUserLoginActivity(Context context) {
		return of(context, "UserLoginActivity");
	}

	public static Intent getMyAddressActivity(Context context) {
		return of(context, "MyAddressActivity");
	}

	public static Intent getSubmitOrderActivity(Context context) {
		return of(context, "SubmitOrderActivity");
	}

	public static Intent getScrollImgActivity(Context context) {
		return of(context, "ScrollImgActivity");
	}

	public static Intent getPubCommentActivity(Context context) {
		return of(context, "PubCommentActivity");
	}

	public static Intent getShopLoactionActivity(Context context) {
		return of(context, "ShopLocationActivity");
	}

	/**
	 * 拨号界面
	 */
	public static Intent toTel(String tel) {
		// Example: 12345 gives the URI tel:12345; ACTION_DIAL only fills in the dialer and places
		// no call.
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
	}
}
