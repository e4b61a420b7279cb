/*
 * Binary response handler that decodes the reply into a Bitmap and passes it to onGraph, which
 * subclasses override to show the image; a failed request only shows a retry toast.
 */
package com.ellaza.zzxc.app.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 图片请求回调：把返回的数据解码成 Bitmap
 */
public class GraphAsyncCallback extends AsyncHttpResponseHandler {

	protected Context mContext;

	public GraphAsyncCallback(Context context) {
		this.mContext = context;
	}

	public void onGraph(Bitmap tmpBitmap) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// decodeByteArray returns null when the bytes are not an image, so onGraph can receive
		// null.
		onGraph(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Toast.makeText(mContext, "图形码加载失败，请点击重试！", Toast.LENGTH_SHORT).show();
	}
}
