/*
 * Adds a visible cancel button that only dismisses, and shows the title view once a title is set.
 */
package com.ellaza.zzxc.app.dialog;

import android.content.Context;
import android.view.View;

/**
 * 确认框：标题、信息、确定与取消按钮，取消即关闭
 */
public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context) {
		super(context);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Overrides Dialog.setTitle to write into the layout's title view, since the window title bar
	 * is removed.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleTxt.setText(title);
		titleTxt.setVisibility(View.VISIBLE);
	}

	public void setBtns(String submit, String cancel) {
		setBtns(submit);
		cancelBtn.setText(cancel);
	}
}
