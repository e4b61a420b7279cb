/*
 * Template for order detail screens: onCreate reads the order ID, creates the loading dialog, runs
 * the hooks initContentView, initNavView, initServerUrl, initAdapter and initViews, then loads the
 * order once. A single GET to url, which a subclass sets in initServerUrl, returns the order and
 * its comments together. The reply fills orderBean, refills commentData in place for mAdapter,
 * then calls loadOrderCallback, and the callback closes the loading dialog on success or failure.
 */
package com.ellaza.zzxc.app.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaza.zzxc.app.BaseActivity;
import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.adapter.ProOrderDetailBaseAdapter;
import com.ellaza.zzxc.app.bean.CommentBean;
import com.ellaza.zzxc.app.bean.OrderBean;
import com.ellaza.zzxc.app.dialog.LoadingDialog;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情基类：按订单ID与用户ID加载订单及其评论，子类按步骤定制界面
 */
public class ProOrderDetailBaseActivity extends BaseActivity {

	public static final String KEY_ORDER_ID = "KEY_ORDER_ID";

	/**
	 * 订单详情接口
	 */
	protected String url;
	protected int orderId;
	protected OrderBean orderBean;
	protected LoadingDialog loadingDlg;
	protected ProOrderDetailBaseAdapter mAdapter;
	protected List<CommentBean> commentData = new ArrayList<CommentBean>();

	private TextView orderTiTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getIntExtra(KEY_ORDER_ID, 0);
		loadingDlg = new LoadingDialog(this);
		initContentView();
		initNavView();
		// url must be set here, before loadOrderDetail below uses it.
		initServerUrl();
		initAdapter();
		// initViews finds orderTiTxt, which the base loadOrderCallback writes to, so a subclass
		// overriding initViews needs super.initViews() unless it also replaces loadOrderCallback.
		initViews();
		loadOrderDetail(orderId);
	}

	protected void initContentView() {
	}

	protected void initNavView() {
		initNav("订单详情", 0, 0);
	}

	protected void initServerUrl() {
	}

	protected void initAdapter() {
	}

	protected void initViews() {
		orderTiTxt = (TextView) findViewById(R.id.TextView_order_ti);
		((ListView) findViewById(R.id.ListView_comment)).setAdapter(mAdapter);
	}

	protected void loadOrderDetail(int id) {
		loadingDlg.setMessage("加载中...");
		loadingDlg.show();

		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);
		params.put("uid", MyApp.uid);
		params.put("id", id + "");
		new AsyncHttpClient().get(url, params, new DefaultAsyncCallback(this, loadingDlg) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);
					if (json.getInt("code") == 100) {
						JSONObject data = json.getJSONObject("data");
						orderBean = OrderBean.fromJson(data);
						commentData.clear();
						// optJSONArray gives null when comments is absent, and parseList turns
						// null into an empty list, so the list is simply cleared.
						commentData.addAll(CommentBean.parseList(data.optJSONArray("comments")));
						mAdapter.notifyDataSetChanged();
						// Called after the adapter refresh, so overrides see the comments already
						// in place.
						loadOrderCallback(orderBean);
					} else {
						Toast.makeText(ProOrderDetailBaseActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 订单加载完成
	 */
	protected void loadOrderCallback(OrderBean order) {
		orderTiTxt.setText(order.getTi());
	}
}
