/*
 * Runs at process start: restores the saved user ID, starts the image loader with its default
 * configuration, calls DBManager.getInstance, then asks the server for acode in the background.
 * The static fields are read by screens and request code; acode stays null until that reply
 * arrives, and uid is null when nothing was saved.
 */
package com.ellaza.zzxc.app;

import android.app.Application;

import com.ellaza.zzxc.app.constants.AppInterface;
import com.ellaza.zzxc.app.database.DBManager;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.ellaza.zzxc.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {

	/**
	 * 服务器下发的应用码，每个请求都带上
	 */
	public static String acode;
	/**
	 * 登录用户ID
	 */
	public static String uid;
	/**
	 * 推送客户端ID
	 */
	public static String cid;

	@Override
	public void onCreate() {
		super.onCreate();
		uid = SharedPreferencesUtil.read(this, "UID");
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		DBManager.getInstance(this);
		loadAcode();
	}

	private void loadAcode() {
		new AsyncHttpClient().get(AppInterface.Acode, new DefaultAsyncCallback(this) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);
					// Only a reply with code 100 sets acode; other codes and unparsable bodies
					// leave it unchanged.
					if (json.getInt("code") == 100) {
						acode = json.getString("acode");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
