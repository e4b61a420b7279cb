/*
 * Handles phone-number sign-up on one screen, then logs the new account in and opens the main
 * screen. The graphic code image loads when the screen opens and again whenever it is tapped. The
 * SMS-code button checks the phone number and the graphic code, then sends a request; a server
 * reply with code 100 starts a 60-step countdown driven by acodeHandler. The register button
 * checks its fields, shows the loading dialog and calls reg; a successful reply goes to doRegRes,
 * which calls login with the same field values. doLoginRes then saves the account to preferences,
 * sets MyApp.uid and replaces this screen with the main activity.
 */
package com.ellaza.zzxc.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaza.zzxc.app.BaseActivity;
import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.constants.AppIntent;
import com.ellaza.zzxc.app.dialog.AlertDialog;
import com.ellaza.zzxc.app.dialog.LoadingDialog;
import com.ellaza.zzxc.app.net.AsyncHttpClientUtil;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.ellaza.zzxc.app.net.GraphAsyncCallback;
import com.ellaza.zzxc.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class UserRegActivity extends BaseActivity implements View.OnClickListener {

	private EditText unEt, pwdEt, acodeEt, codeEt, tuxingEt;
	private TextView acodeBtn, regBtn;
	private ImageView codeDelBtn, unDelBtn, pwdDelBtn,tuxingImg;
	private AlertDialog mAlertDialog;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private AsyncHttpClient mHttpClient;
	public GraphAsyncCallback graphAsyncCallback;
	private LoadingDialog mLoadingDlg;

	/**
	 * Countdown steps left for the resend button; startAcodeAnim sets it and acodeHandler reduces
	 * it.
	 */
	private int acodeIndex;

	/**
	 * The phone and password last read from the inputs by a click on the SMS-code or register
	 * button.
	 */
	private String phone, pwd;

	public static final String FIRST_REG = "FIRST_REG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reg);

		initNav(getResources().getString(R.string.user), 0, 0);

		initViews();

		initDatas();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending countdown messages so that acodeHandler does not touch acodeBtn after the
		// activity is destroyed.
		acodeHandler.removeCallbacksAndMessages(null);
	}

	private void initViews() {
		mHttpClient = new AsyncHttpClient();
		mLoadingDlg = new LoadingDialog(this);
		tuxingImg = (ImageView) findViewById(R.id.imageView_tuxingma);

		tuxingImg.setOnClickListener(this);
		// Each request path in this class calls getInstanceWithCookies before it makes its
		// request; the image and SMS-code requests then use the client from getInstance.
		AsyncHttpClientUtil.getInstanceWithCookies(UserRegActivity.this);
		AsyncHttpClientUtil.getImg(
				AsyncHttpClientUtil.getInstance(UserRegActivity.this), this,
				new GraphAsyncCallback(this) {

					@Override
					public void onGraph(Bitmap tmpBitmap) {
						super.onGraph(tmpBitmap);
						tuxingImg.setImageBitmap(tmpBitmap);
					}
				});
		unEt = (EditText) findViewById(R.id.EditText_un);
		tuxingEt = (EditText) findViewById(R.id.EditText_tuxingma);
		acodeEt = (EditText) findViewById(R.id.EditText_acode);
		pwdEt = (EditText) findViewById(R.id.EditText_pwd);
		codeEt = (EditText) findViewById(R.id.EditText_code);

		unDelBtn=(ImageView) findViewById(R.id.Btn_del_un);
		unDelBtn.setOnClickListener(this);
		pwdDelBtn=(ImageView) findViewById(R.id.Btn_del_pwd);
		pwdDelBtn.setOnClickListener(this);
		codeDelBtn = (ImageView) findViewById(R.id.Btn_del_code);
		codeDelBtn.setOnClickListener(this);

		acodeBtn = (TextView) findViewById(R.id.Btn_acode);
		acodeBtn.setOnClickListener(this);

		regBtn = (TextView) findViewById(R.id.Btn_reg);
		regBtn.setOnClickListener(this);

		mAlertDialog = new AlertDialog(this);
		// A single shared dialog with one button that only dismisses it; the register checks set
		// its message before showing it.
		mAlertDialog.setBtns("确定");
		mAlertDialog.setOnSubmitClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mAlertDialog.dismiss();

			}
		});
	}

	private void initDatas() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Btn_del_un:
			unEt.setText(null);
			break;
		case R.id.Btn_del_pwd:
			pwdEt.setText(null);
			break;
		case R.id.Btn_del_code:
			codeEt.setText(null);
			break;
		case R.id.Btn_acode:
			phone = unEt.getText().toString();
			pwd = pwdEt.getText().toString();
			// The phone number must be 11 digits starting with 1, so "13812345678" passes and
			// "2381234567" fails; the break skips the request.
			if (!phone.matches("[1][0-9]{10}")) {
				Toast.makeText(UserRegActivity.this, "抱歉，手机号格式不正确！", Toast.LENGTH_SHORT)
						.show();
				break;
			} else if (tuxingEt.getText().toString().trim().length() != 4) {
				Toast.makeText(UserRegActivity.this, "请正确输入图形码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			loadAcode(phone);

			collapseSoftInputMethod(unEt);
			collapseSoftInputMethod(pwdEt);
			collapseSoftInputMethod(acodeEt);
			break;
		case R.id.Btn_reg:
			phone = unEt.getText().toString();
			pwd = pwdEt.getText().toString();
			String acode = acodeEt.getText().toString();
			// Checks run in order (phone, 6-digit SMS code, password of at least 6 characters),
			// and only the first failure is shown in the dialog.
			if (!phone.matches("[1][0-9]{10}")) {
				mAlertDialog.setMsg("抱歉，手机号格式不正确！");
				mAlertDialog.show();
				break;
			} else if (!acode.matches("[0-9]{6}")) {
				mAlertDialog.setMsg("抱歉，验证码格式不正确！");
				mAlertDialog.show();
				break;
			} else if (pwd.length() < 6) {
				mAlertDialog.setMsg("抱歉，密码不应小于6位！");
				mAlertDialog.show();
				break;
			}

			mLoadingDlg.setMessage("注册中...");
			mLoadingDlg.show();

			String incode = codeEt.getText().toString();
			// An empty invite code is sent as null rather than as an empty string.
			if (codeEt.length() < 1) {
				incode = null;
			}
			reg(phone, acode, pwd, incode);

			collapseSoftInputMethod(unEt);
			collapseSoftInputMethod(pwdEt);
			collapseSoftInputMethod(acodeEt);
			break;
		case R.id.imageView_tuxingma:
			// Reload the graphic verification code
			AsyncHttpClientUtil.getInstanceWithCookies(UserRegActivity.this);
			AsyncHttpClientUtil.getImg(
					AsyncHttpClientUtil.getInstance(UserRegActivity.this), this,
					new GraphAsyncCallback(this) {

						@Override
						public void onGraph(Bitmap tmpBitmap) {
							super.onGraph(tmpBitmap);
							tuxingImg.setImageBitmap(tmpBitmap);
						}
					});
			break;
		}
	}

	private void loadAcode(String phone) {
		AsyncHttpClientUtil.getInstanceWithCookies(UserRegActivity.this);
		// Sends the app code, the phone number, the trimmed graphic code and the fixed value "5"
		// to the send-code call.
		AsyncHttpClientUtil.SendCode(
				AsyncHttpClientUtil.getInstance(UserRegActivity.this),
				UserRegActivity.this, MyApp.acode, phone, tuxingEt.getText()
						.toString().trim(), "5", new DefaultAsyncCallback(this) {
					@Override
					public void onSuccess(String s) {
						super.onSuccess(s);

						try {
							JSONObject json = new JSONObject(s);

							int code = json.getInt("code");

							// Only a reply with code 100 starts the countdown; the server message
							// is shown as a toast whatever the code is.
							if (code == 100) {

								startAcodeAnim();

							}

							Toast.makeText(UserRegActivity.this,
									json.getString("msg"), Toast.LENGTH_SHORT)
									.show();

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void reg(String phone, String mcode, String pwd, String incode) {
		AsyncHttpClientUtil.getInstanceWithCookies(UserRegActivity.this);
		AsyncHttpClientUtil.Reg(MyApp.acode, phone, mcode, pwd, MyApp.cid,
				incode, new DefaultAsyncCallback(this, mLoadingDlg) {
					@Override
					public void onSuccess(String s) {
						super.onSuccess(s);

						UserRegActivity.this.doRegRes(s);
					}
				});
	}

	/**
	 * On code 100 the loading dialog stays open with new text while login runs; the toast with the
	 * server message is shown for every code.
	 */
	private void doRegRes(String s) {
		try {
			JSONObject json = new JSONObject(s);

			if (json.getInt("code") == 100) {
				mLoadingDlg.setMessage("跳转中...");
				// Login reads the input fields again instead of using reg's arguments, so edits
				// made while registration is pending are what gets sent.
				this.login(unEt.getText().toString(), pwdEt.getText()
						.toString());
			}

			Toast.makeText(UserRegActivity.this, json.getString("msg"),
					Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Counts down the resend button once per second
	private Handler acodeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			// Shows the count first and then decrements it. When 1 is shown it drops to 0, and the
			// label and enabled state are reset in the same call, so about 60 one-second messages
			// pass from start to reset.
			acodeBtn.setText("重新发送（" + acodeIndex + "）");

			acodeIndex--;
			if (acodeIndex > 0) {
				acodeHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				acodeBtn.setText("获取验证码");
				acodeBtn.setEnabled(true);
			}
		}
	};

	/**
	 * Disables the button so that no second countdown can start until this one ends; the first
	 * update arrives one second later.
	 */
	private void startAcodeAnim() {
		acodeIndex = 60;
		acodeBtn.setEnabled(false);
		acodeHandler.sendEmptyMessageDelayed(0, 1000);
	}

	private void login(String phone, String pwd) {

		// Shows the loading dialog again; it is handed to the callback together with the request.
		mLoadingDlg.show();

		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);
		params.put("un", phone);
		params.put("pwd", pwd);

		AsyncHttpClient hClient = new AsyncHttpClient();
		hClient.post("http://api.example/app/loginApp?action=login", params, new DefaultAsyncCallback(
				this, mLoadingDlg) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);

				UserRegActivity.this.doLoginRes(s);
			}
		});
	}

	private void doLoginRes(String s) {
		try {
			JSONObject json = new JSONObject(s);

			if (json.getInt("code") == 100) {

				// The saved password comes from the response data, not from the input field, and
				// unm is stored only when the response contains it.
				JSONObject data = json.getJSONObject("data");

				String uid = data.getString("uid");
				String un = data.getString("un");
				if (data.has("unm")) {
					String unm = data.getString("unm");
					SharedPreferencesUtil.write(UserRegActivity.this, "UNM",
							unm);
				}
				String pwd = data.getString("pwd");

				SharedPreferencesUtil.write(UserRegActivity.this, "UID", uid);
				SharedPreferencesUtil.write(UserRegActivity.this, "UN", un);
				SharedPreferencesUtil.write(UserRegActivity.this, "PWD", pwd);
				MyApp.uid = uid;

				Intent i = AppIntent.getMainActivity(UserRegActivity.this);
				// Clears activities above the main activity on the back stack; finish then removes
				// this screen.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			} else {
				Toast.makeText(UserRegActivity.this, json.getString("msg"),
						Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
