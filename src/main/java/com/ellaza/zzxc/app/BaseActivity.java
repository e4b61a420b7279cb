/*
 * Shared base for screens: fills in the navigation bar and hides the soft keyboard. initNav looks
 * its views up in the current content view, so a subclass must first call setContentView with a
 * layout that holds nav_title, nav_back and nav_right.
 */
package com.ellaza.zzxc.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 所有界面的基类：导航栏与软键盘
 */
public class BaseActivity extends Activity {

	/**
	 * 初始化导航栏
	 * @param title 标题
	 * @param backRes 返回按钮图片，0 为默认
	 * @param rightRes 右侧按钮图片，0 为不显示
	 */
	protected void initNav(String title, int backRes, int rightRes) {
		((TextView) findViewById(R.id.nav_title)).setText(title);
		ImageView backBtn = (ImageView) findViewById(R.id.nav_back);
		// A backRes of 0 keeps the layout's own back image, and the finish listener below is
		// attached either way.
		if (backRes != 0) {
			backBtn.setImageResource(backRes);
		}
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView rightBtn = (ImageView) findViewById(R.id.nav_right);
		if (rightRes != 0) {
			rightBtn.setImageResource(rightRes);
			rightBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 收起软键盘
	 */
	protected void collapseSoftInputMethod(EditText et) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}
}
