/*
 * Title-less dialog from the dialog_loading layout whose message can be changed before or while it
 * shows; the order screen sets it, and the request callback dismisses it.
 */
package com.ellaza.zzxc.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;

/**
 * 加载框
 */
public class LoadingDialog extends Dialog {

	private TextView msgTxt;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		msgTxt = (TextView) findViewById(R.id.TextView_dlg_msg);
	}

	public void setMessage(String msg) {
		msgTxt.setText(msg);
	}
}
