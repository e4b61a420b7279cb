/*
 * Builds and submits a purchase order for one product whose id, unit price and name arrive as
 * intent extras, letting the quantity run from 1 to 99 and recomputing the total on each change.
 * The screen has two modes, chosen by whether a UID is stored in shared preferences. With a stored
 * UID it shows the bound phone and an address picker, and the order is sent directly. Without one
 * it collects a phone number, a verification code and typed recipient fields, logs in with the
 * credentials that came back with the code, and then sends the order. A successful order opens the
 * next screen with the order details, and payAction 2 is the only value that gathers recipient
 * data.
 */
package com.ellaza.zzxc.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaza.zzxc.app.BaseActivity;
import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.constants.AppIntent;
import com.ellaza.zzxc.app.dialog.AlertDialog;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.ellaza.zzxc.app.util.NumUtil;
import com.ellaza.zzxc.app.util.SharedPreferencesUtil;
import com.ellaza.zzxc.app.util.TextUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for acodeHandler, which is a non-static anonymous Handler.
 */
@SuppressLint("HandlerLeak")
public class OrderActivity extends BaseActivity {
	/**
	 * 用于检索地址的请求码
	 */
	public static final int REQUEST_ADDRESS = 1;
	
	/**
	 * Extra keys read from the intent that the address picker returns to onActivityResult.
	 */
	public static final String KEY_CONTATOR = "KEY_CONTATOR";
	public static final String KEY_CONTATOR_PHONE = "KEY_CONTATOR_PHONE";	
	public static final String KEY_CONTATOR_ADDRESS = "KEY_CONTATOR_ADDRESS";	
	public static final String KEY_CONTATOR_SEX = "KEY_CONTATOR_SEX";	
	
	/**
	 * Incoming extra keys that initDatas reads: product id, unit price and product name.
	 */
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_DPRI = "KEY_DPRI";
	public static final String KEY_NAME = "KEY_NAME";

	/** 
	 * 提示信息  
	 */
	private TextView tipTxt;
	/** 
	 * 用户手机号  
	 */
	private TextView unTxt;
	
	private TextView nameTxt;

	/** 
	 * 地址View  
	 */
	private View addressView;
	
	/** 
	 * 用户登录界面
	 */
	private View contanierPhone;
	/**
	 * contanierLogin holds the phone and code inputs, shown for guests or when binding a phone,
	 * and loginView is toggled together with it.
	 */
	private View contanierLogin;
	private View loginView;
	

	/** 
	 * 未登录时的地址View
	 */
	private View address2View;

	/** 
	 * 地址Txt  
	 */
	private TextView addressTxt;


	/** 
	 * 商品单价Txt  
	 */
	private TextView dpriTxt;
	/** 
	 * 总单价Txt  
	 */
	private TextView tpriTxt;
	/** 
	 * 购买Num  
	 */
	private EditText numEt;
	
	/** 
	 * 总价  
	 */
	private float zpri;
	/** 
	 * 单价  
	 */
	private float dpri;
	/** 
	 * 商品名称  
	 */
	private String ti;
	/**
	 * Set to true once an address has been picked, so onResume skips initDatas and loadProfile and
	 * does not overwrite the chosen address or quantity; nothing in this class sets it back to
	 * false.
	 */
	private Boolean isSelectFoward = false;
	/** 
	 * 购买数量  
	 */
	private int num;
	
	/**
	 * Product id from KEY_ID, defaulting to 0, sent as the "id" order parameter.
	 */
	private int proId;

	private TextView submitBtn;
	
	private EditText phoneEt;
	private EditText acodeEt;
	private TextView acodeBtn;
	
	private TextView loginBtn;
	
	/**
	 * 登录验证码
	 */
	private String sdCode;
	/**
	 * 登录手机号码
	 */
	private String loginPhone;
	/**
	 * 登录密码
	 */
	private String loginPwd;
	/**
	 * 登录UID
	 */
	private String uid;
	private String un;
	/**
	 * 用户绑定手机号码
	 */
	private String cp;
	
	/**
	 * Overlay shown while login or order requests run; the failure callbacks and the order
	 * response hide it again.
	 */
	private LinearLayout mLoading;
	private TextView loadingTxt;
	
	
	
	/**
	 * 收货人
	 */
	private String contactor;
	
	/**
	 * 收货人手机号码
	 */
	private String contactorTel;
	
	/**
	 * 收货人地址
	 */
	private String contactorAddress;
	/**
	 * 收货人性别
	 */
	private String contactorSex;
	/**
	 * One dialog is reused for every validation message, and its only button just dismisses it.
	 */
	private AlertDialog mAlertDialog;
	
	/**
	 * 支付行为
	 */
	private int payAction;
	
	/**
	 * These fields are assigned only when payAction is 2, so every read of them is guarded by that
	 * same check.
	 */
	private EditText recEt;
	private EditText teleEt;
	private EditText addrEt;
	
	
	/**
	 * payAction is read before initViews because initViews uses it to show or hide the recipient
	 * fields; a missing extra gives 2.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		
		//初始化支付行为
		payAction = getIntent().getIntExtra("KEY_PAY_ACTION", 2);
		//set nav title
		initNav("提交订单", 0, 0);
		initViews();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		 // Hides the overlay on each resume so it does not stay up after coming back from the next
		 // screen.
		 mLoading.setVisibility(View.INVISIBLE);
		if(!isSelectFoward){
			 initDatas();
			 
			 // The default-address request uses MyApp.uid and MyApp.acode, not this activity's uid
			 // field.
			 if(payAction==2){
				 loadProfile();
			 }
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending countdown messages so the handler does not touch views after the activity
		// is destroyed.
		acodeHandler.removeCallbacksAndMessages(null);
	}
	
	private void initViews(){
		mLoading = (LinearLayout) findViewById(R.id.dialog_order_view);
		mLoading.setVisibility(View.INVISIBLE);
		loadingTxt = (TextView) findViewById(R.id.order_dlg_loading_msg);
		
		mAlertDialog = new AlertDialog(this);
		mAlertDialog.setBtns(R.string.submit2);
		mAlertDialog.setOnSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
			}
		});
		
		//绑定手机容器
		contanierLogin = findViewById(R.id.containerLogin);
		contanierPhone = findViewById(R.id.contanierPhone);
		loginView = findViewById(R.id.View_login);
		//点击进入地址选择
		addressView = findViewById(R.id.address_login);
		addressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is started for a result; its contact fields come back through
				// onActivityResult under REQUEST_ADDRESS.
				Intent intent = AppIntent.getMyAddressActivity(OrderActivity.this);
				intent.putExtra("KEY_ACTION", 1);
				startActivityForResult(intent, REQUEST_ADDRESS);
			}
		});
		
		address2View = findViewById(R.id.address_nologin);
		addressTxt = (TextView) findViewById(R.id.address_contactInfo);
		
		tipTxt = (TextView) findViewById(R.id.TextView_tip);
		unTxt = (TextView) findViewById(R.id.TextView_phone);
		nameTxt = (TextView) findViewById(R.id.TextView_name);
		
		dpriTxt = (TextView) findViewById(R.id.TextView_dpri);
		tpriTxt = (TextView) findViewById(R.id.TextView_tpri);
		numEt = (EditText) findViewById(R.id.EditText_count);
		
		findViewById(R.id.Btn_add).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Caps the quantity at 99; updateViews recomputes the total and rewrites numEt.
				if(num<99){
					num ++;
					updateViews();
				}
			}
		});
		
		findViewById(R.id.Btn_reduce).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The quantity never drops below 1.
				if(num>1){
					num --;
					updateViews();
				}
			}
		});
		
		submitBtn = (TextView) findViewById(R.id.Btn_submit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loadingTxt.setText("提交订单....");
				// A logged-in user with no bound phone (empty cp) must type a phone and pass the
				// code check. A bound phone replaces the typed one as the order's cellPhone.
				if(uid!=null){
					//判断选择了地址
					if(payAction==2){
						String address = addressTxt.getText().toString();
						// Relies on the exact placeholder text that loadProfile sets when the
						// server has no default address.
						if("请选择地址".equals(address)){
							mAlertDialog.setMsg("请选择地址！");
							mAlertDialog.show();
							return;
						}
					}
					
					String phone = phoneEt.getText().toString();
					if(TextUtil.isEmpty(cp) && TextUtil.isEmpty(phone)){					
						mAlertDialog.setMsg("请绑定手机号！");
						mAlertDialog.show();
						return;					
					}
					if(TextUtil.isEmpty(cp)){
						String acode = acodeEt.getText().toString();
						// The code must be exactly six digits, for example "123456", and must
						// equal the sdCode saved by the last successful loadAcode.
						if(!acode.matches("[0-9]{6}")){
							Toast.makeText(OrderActivity.this, "抱歉，验证码格式不正确！",Toast.LENGTH_SHORT).show();
							return;
						}
						if(!acode.equals(sdCode)){
							Toast.makeText(OrderActivity.this, "抱歉，验证码不正确！",Toast.LENGTH_SHORT).show();
							return;
						}						
					}
					
					if(!TextUtil.isEmpty(cp))
						phone = cp;
					if(payAction==2){
						Log.v("Click Button", "11111");
						// Only the payAction 2 path shows the overlay before ordering.
						mLoading.setVisibility(View.VISIBLE);
						addOrder(contactor, contactorTel, contactorAddress,phone);
					}else{
						addOrder(null, null, null,phone);
					}					
				}else{
					// Guest path: the code is checked first, then the recipient fields, and then
					// login runs; the order itself is placed from doLoginRes.
					String acode = acodeEt.getText().toString();
					if(!acode.matches("[0-9]{6}")){
						Toast.makeText(OrderActivity.this, "抱歉，验证码格式不正确！",Toast.LENGTH_SHORT).show();
						return;
					}
					// sdCode stays null until a code request returns code 100, so this check also
					// ensures loginPhone and loginPwd are set before login is called.
					if(!acode.equals(sdCode)){
						Toast.makeText(OrderActivity.this, "抱歉，验证码不正确！",Toast.LENGTH_SHORT).show();
						return;
					}
					
					if(payAction==2){
						String per = recEt.getText().toString();
						String tele = teleEt.getText().toString();
						String adre = addrEt.getText().toString();
						
						//收件人不能为空
						if(per.length()==0){
							 mAlertDialog.setMsg("请填写收件人！");
							 mAlertDialog.show();
							 return;
						}else if(!tele.matches("[1][0-9]{10}")){				
							mAlertDialog.setMsg("请填写正确的手机号码！");
							mAlertDialog.show();
							return;
						}else if(adre.length()==0){				
							 mAlertDialog.setMsg("请填写收货地址！");
							 mAlertDialog.show();
							 return;
						}
					}
					
					mLoading.setVisibility(View.VISIBLE);
					login(loginPhone, loginPwd);
				}
			}
		});
		
		phoneEt = (EditText) findViewById(R.id.EditText_phone);
		acodeEt = (EditText) findViewById(R.id.EditText_acode);
		acodeBtn = (TextView) findViewById(R.id.Btn_acode);
		acodeBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				String phone = phoneEt.getText().toString();

				// Uses the same 11-digit rule as the recipient phone check.
				if(!phone.matches("[1][0-9]{10}")){				
					Toast.makeText(OrderActivity.this, "抱歉，手机号格式不正确！",Toast.LENGTH_SHORT).show();
					return;
				}	
				
				// The countdown starts before the request and runs whatever the server answers.
				startAcodeAnim();
				loadAcode(phone);
				collapseSoftInputMethod(phoneEt);
				collapseSoftInputMethod(acodeEt);
			}
		});
		
		loginBtn = (TextView) findViewById(R.id.Btn_login);		
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// After the login screen returns, onResume rereads the stored UID and switches
				// panels, unless an address was already picked.
				Intent intent = AppIntent.getUserLoginActivity(OrderActivity.this);
				intent.putExtra("KEY_ACTION", 1);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.btn_bindle_phone).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Lets a logged-in user without a bound phone bring up the phone and code inputs.
				contanierPhone.setVisibility(View.GONE);
				contanierLogin.setVisibility(View.VISIBLE);
				tipTxt.setText("绑定您的手机号");
				loginView.setVisibility(View.VISIBLE);
			}
		});	
		
		View containerRecInfo = findViewById(R.id.contanier_recInfo);
		if(payAction==2){
			recEt = (EditText) findViewById(R.id.Et_rec);
			teleEt = (EditText) findViewById(R.id.Et_phone);
			addrEt = (EditText) findViewById(R.id.Et_addr);
			
			findViewById(R.id.Btn_del_rec).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					recEt.setText(null);					
				}
			});
			
			findViewById(R.id.Btn_del_phone).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					teleEt.setText(null);					
				}
			});
			
			findViewById(R.id.Btn_del_addr).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					addrEt.setText(null);					
				}
			});
			containerRecInfo.setVisibility(View.VISIBLE);
		}else{
			containerRecInfo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rereads the login state from preferences on each call, so logging in on another screen
	 * changes the layout when this one resumes.
	 */
	private void initDatas(){
		//检查登录状态
		uid = SharedPreferencesUtil.read(this, "UID");
		un = SharedPreferencesUtil.read(this, "UN");
		cp = SharedPreferencesUtil.read(this, "CP");
		proId = getIntent().getIntExtra(KEY_ID, 0);
		if(uid!=null){
			contanierPhone.setVisibility(View.VISIBLE);
			contanierLogin.setVisibility(View.GONE);
			// Masks the middle digits for display: 13812345678 gives head "138" and tail "5678",
			// shown as "138****5678". substring(7) needs cp to be at least seven characters long.
			if(!TextUtil.isEmpty(cp)){
				String head = cp.substring(0, 3);
				String tail = cp.substring(7);
				cp = head + "****" + tail;
				unTxt.setText(cp);
			}		
			// Reloads cp because the masking above overwrote it, and the submit handler needs the
			// real number.
			cp = SharedPreferencesUtil.read(this, "CP");
			tipTxt.setText("您的手机号");
			loginView.setVisibility(View.GONE);			
			
			addressView.setVisibility(View.VISIBLE);
			address2View.setVisibility(View.GONE);
		}else{
			contanierPhone.setVisibility(View.GONE);
			contanierLogin.setVisibility(View.VISIBLE);
			tipTxt.setText("免登录直接购买");
			loginView.setVisibility(View.VISIBLE);
			address2View.setVisibility(View.VISIBLE);
			addressView.setVisibility(View.GONE);
		}
		
		// A missing price extra gives 0, which makes the total 0.
		dpri = getIntent().getFloatExtra(KEY_DPRI, 0);
		dpriTxt.setText("￥"+dpri);
		
		ti = getIntent().getStringExtra(KEY_NAME);
		nameTxt.setText(ti);
		// Each initialisation resets the quantity to 1.
		num = 1;
		updateViews();
	}
	
	private void updateViews(){
		// The total is the unit price times the quantity, passed through NumUtil.getFloat; for
		// example, a price of 12.5 and a quantity of 3 give 37.5 before that call.
		zpri = dpri*num;
		zpri = NumUtil.getFloat(zpri);
		tpriTxt.setText("￥"+zpri);
		numEt.setText(String.valueOf(num));
	}
	
	
	/**
	 * 地址检索查询用户的默认地址信息
	 */
	private void loadProfile(){
		// On code 100 with a "userName" in data, fills the contact fields and shows them; without
		// a "userName" it shows the placeholder. Any exception is swallowed, so the text stays as
		// it was.
		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);	
		params.put("uid", MyApp.uid);
		
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://shop.example/shop/reqData?action=addressDefault";
		
		client.get(url, params, new DefaultAsyncCallback(this){
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);
					int code = json.getInt("code");
					if(code==100){
						if(payAction==2){
							JSONObject res = json.getJSONObject("data");
							if(res.has("userName")){
								contactor = res.getString("userName");
								contactorTel = res.getString("cellPhone");
								contactorAddress = res.getString("address");
								
								String addre = contactor+"   "+contactorTel+"\n\n地址："+contactorAddress;
								addressTxt.setText(addre);
							}
							else{
								addressTxt.setText("请选择地址");
							}
						}
					}
				} catch (Exception e) {
				
				}
			}			
		});
	}
	
	/**
	 * The handler first fires one second later and shows 60, then counts down once per second.
	 * After it shows 1 the index reaches 0, and the button text resets and the button is enabled
	 * again.
	 */
	private void startAcodeAnim(){
		acodeIndex = 60;
		acodeBtn.setEnabled(false);
		acodeHandler.sendEmptyMessageDelayed(0, 1000);
	}
	
	private int acodeIndex;
	/**
	 * The handler is created as an activity field, so it runs on the main thread and can update
	 * acodeBtn.
	 */
	private Handler acodeHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			acodeBtn.setText("正在获取（" + acodeIndex + "）");
			acodeIndex--;
			
			if(acodeIndex>0){
				acodeHandler.sendEmptyMessageDelayed(0, 1000);
			}else{
				acodeBtn.setText("获取验证码");
				acodeBtn.setEnabled(true);
			}
		}
	};
	
	
	/**
	 * On code 100, saves the pwd, un and sdCode returned with the code; submit and login depend on
	 * these values. The server's msg is shown whether or not the request succeeded.
	 */
	private void loadAcode(String phone){
		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);	
		params.put("un", phone);
		params.put("type", "7");
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://shop.example/shop/smsApp?action=sendCode";
		client.get(url, params, new DefaultAsyncCallback(this) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);

					int code = json.getInt("code");
					if(code==100){
						loginPwd = json.getString("pwd");
						loginPhone = json.getString("un");
						sdCode = json.getString("sdCode");						
					}
					String msg = json.getString("msg");
					Toast.makeText(OrderActivity.this, msg,Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 用户登录操作
	 * @param un 手机号
	 * @param pwd 密码
	 */
	private void login(String un, String pwd){
		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);	
		params.put("un", un);
		params.put("pwd", pwd);
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://shop.example/shop/loginApp?action=login";
		client.post(url, params, new DefaultAsyncCallback(this) {
			
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				doLoginRes(s);
			}
			
			@Override
			public void onFail(int code, String s) {
				super.onFail(code, s);
				mLoading.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	
	/**
	 * On code 100, stores the new uid in this field, in MyApp and in preferences along with un and
	 * pwd. It then places the order with the typed recipient fields and loginPhone. Any other code
	 * hides the overlay and shows the server's msg.
	 */
	private void doLoginRes(String s){
		try {
			JSONObject json = new JSONObject(s);

			int code = json.getInt("code");
			if(code==100){
				JSONObject data = json.getJSONObject("data");
				uid = data.getString("uid");
				MyApp.uid = uid;
				String un = data.getString("un");
				String pwd = data.getString("pwd");
				
				SharedPreferencesUtil.write(this, "UID", uid);
				SharedPreferencesUtil.write(this, "UN", un);
				SharedPreferencesUtil.write(this, "PWD", pwd);
				MyApp.uid = uid;
				
				if(payAction==2){
					//登录后带上收件人信息提交订单
					String per = recEt.getText().toString();
					String tele = teleEt.getText().toString();
					String adre = addrEt.getText().toString();			
				
					addOrder(per, tele, adre,loginPhone);
				}else{
					addOrder(null, null, null, loginPhone);
				}
			}else{
				mLoading.setVisibility(View.INVISIBLE);
				String msg = json.getString("msg");
				Toast.makeText(OrderActivity.this, msg,Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sends the current quantity and total, so any change made after tapping submit affects the
	 * request. Every parsed response hides the overlay and shows the server's msg.
	 */
	private void addOrder(String name, String tele, String adre, String cellTel){
		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);	
		params.put("id", String.valueOf(proId));
		params.put("zpri", String.valueOf(zpri));
		params.put("num", String.valueOf(num));
		params.put("uid", uid);
		params.put("name", name);	
		params.put("tele", tele);	
		params.put("adre", adre);
		params.put("cellPhone", cellTel);
		
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://shop.example/shop/reqData?action=addOrd";
		client.get(url, params, new DefaultAsyncCallback(this) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);

					int code = json.getInt("code");				
					if(code==100){
						// On code 100 the order id comes from the response, and the other extras
						// repeat what was sent.
						int orderId = json.getInt("id");
						Intent intent = AppIntent.getSubmitOrderActivity(OrderActivity.this);
						intent.putExtra("KEY_NUM", num);
						intent.putExtra("KEY_NAME", ti);
						intent.putExtra("KEY_DPRI", dpri);
						intent.putExtra("KEY_ID", proId);
						intent.putExtra("KEY_ORDER_ID", orderId);
						intent.putExtra("KEY_ZPRI", zpri);
						intent.putExtra("KEY_PAY_ACTION", payAction);
						// Recipient extras are added only for payAction 2, matching the fields
						// that were collected.
						if(payAction==2){
							intent.putExtra("KEY_REC_PEOPLE", name);
							intent.putExtra("KEY_REC_PHONE", tele);
							intent.putExtra("KEY_REC_ADDR", adre);
						}
						startActivity(intent);
					}	
					
					mLoading.setVisibility(View.INVISIBLE);
					Log.v("Loading Visible", "false");
					String msg = json.getString("msg");
					Toast.makeText(OrderActivity.this, msg,Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFail(int code, String s) {
				super.onFail(code, s);
				mLoading.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// With RESULT_OK the returned intent is expected to carry all four contact extras.
		// contactorSex is stored but is not shown on this screen.
		if(requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK){
			contactor = data.getStringExtra(KEY_CONTATOR);
			contactorSex = data.getStringExtra(KEY_CONTATOR_SEX);
			contactorTel = data.getStringExtra(KEY_CONTATOR_PHONE);
			contactorAddress = data.getStringExtra(KEY_CONTATOR_ADDRESS);
			
			String info = contactor + "  " + contactorTel + "\n\n" + contactorAddress;
			addressTxt.setText(info);
			isSelectFoward = true;
		}
	}
}
