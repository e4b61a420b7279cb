/*
 * Title-less dialog built from the dialog_alert layout, exposing its title, message and both
 * button views to subclasses; this class itself sets only the message, the submit text and the
 * submit listener.
 */
package com.ellaza.zzxc.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;

/**
 * 提示框：一条信息与一个确定按钮
 */
public class AlertDialog extends Dialog {

	protected TextView titleTxt, msgTxt, submitBtn, cancelBtn;

	public AlertDialog(Context context) {
		super(context);
		// Must come before setContentView, because Android requires window features to be
		// requested first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_alert);
		titleTxt = (TextView) findViewById(R.id.TextView_dlg_title);
		msgTxt = (TextView) findViewById(R.id.TextView_dlg_msg);
		submitBtn = (TextView) findViewById(R.id.Btn_dlg_submit);
		cancelBtn = (TextView) findViewById(R.id.Btn_dlg_cancel);
	}

	public void setMsg(String msg) {
		msgTxt.setText(msg);
	}

	public void setBtns(int resId) {
		submitBtn.setText(resId);
	}

	public void setBtns(String submit) {
		submitBtn.setText(submit);
	}

	public void setOnSubmitClickListener(View.OnClickListener listener) {
		submitBtn.setOnClickListener(listener);
	}
}
