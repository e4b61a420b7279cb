/*
 * Turns the library's text callbacks into the onSuccess(String) and onFail hooks used across the
 * app. Either outcome first dismisses the optional loading dialog, and failure also shows a
 * network-error toast, so overrides should call super to keep both.
 */
package com.ellaza.zzxc.app.net;

import android.content.Context;
import android.widget.Toast;

import com.ellaza.zzxc.app.dialog.LoadingDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 文本请求回调：结束时关闭加载框，失败时提示
 */
public class DefaultAsyncCallback extends TextHttpResponseHandler {

	protected Context mContext;
	private LoadingDialog mLoadingDlg;

	public DefaultAsyncCallback(Context context) {
		this(context, null);
	}

	public DefaultAsyncCallback(Context context, LoadingDialog loadingDlg) {
		this.mContext = context;
		this.mLoadingDlg = loadingDlg;
	}

	public void onSuccess(String s) {
		closeLoading();
	}

	public void onFail(int code, String s) {
		closeLoading();
		Toast.makeText(mContext, "网络连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();
	}

	private void closeLoading() {
		// The dialog is null with the one-argument constructor; isShowing skips a dialog that is
		// already gone.
		if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
			mLoadingDlg.dismiss();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		onSuccess(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		onFail(statusCode, responseString);
	}
}
