/*
 * Keeps one lazily created static AsyncHttpClient, so the captcha image and the SMS-code request
 * go through the same client and cookie store. getInstanceWithCookies attaches a
 * PersistentCookieStore; getImg and SendCode take the client as an argument, while Reg posts
 * through the stored static client.
 */
package com.ellaza.zzxc.app.net;

import android.content.Context;

import com.ellaza.zzxc.app.constants.AppInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

/**
 * 整个会话共用一个请求客户端，图形码与短信验证码带同一个会话 Cookie
 */
public class AsyncHttpClientUtil {

	private static AsyncHttpClient client;

	public static AsyncHttpClient getInstance(Context context) {
		// The Context argument plays no part in creating the client.
		if (client == null) {
			client = new AsyncHttpClient();
		}
		return client;
	}

	/**
	 * 取共用客户端，并带上保存的会话 Cookie
	 */
	public static AsyncHttpClient getInstanceWithCookies(Context context) {
		AsyncHttpClient c = getInstance(context);
		// A new store object is set on each call, backed by the app's saved cookies, so earlier
		// session cookies carry over.
		c.setCookieStore(new PersistentCookieStore(context));
		return c;
	}

	/**
	 * 加载图形验证码
	 */
	public static void getImg(AsyncHttpClient httpClient, Context context, GraphAsyncCallback callback) {
		httpClient.get(context, AppInterface.CHECKCODE_URL, callback);
	}

	/**
	 * 发送短信验证码
	 */
	public static void SendCode(AsyncHttpClient httpClient, Context context, String acode, String phone,
			String imgCode, String type, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("acode", acode);
		params.put("un", phone);
		params.put("imgCode", imgCode);
		params.put("type", type);
		httpClient.get(context, AppInterface.SendCode, params, callback);
	}

	/**
	 * 注册
	 */
	public static void Reg(String acode, String phone, String mcode, String pwd, String cid, String incode,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("acode", acode);
		params.put("un", phone);
		params.put("mcode", mcode);
		params.put("pwd", pwd);
		params.put("cid", cid);
		params.put("incode", incode);
		// Uses the static client directly, so getInstance must have run before Reg.
		client.post(AppInterface.Reg, params, callback);
	}
}
