/*
 * Template for product detail screens: onCreate reads the product ID, runs the hooks
 * setRefreshInResume, initContentView, initNavView, initAdapter and initViews in that order, then
 * loads. loadData sends two independent GET requests with the same acode and id parameters, one
 * for the product and one for its comments, whose replies may come back in either order. The
 * product reply fills proDetailData and calls loadProCallback; the comment reply refills
 * commentData in place, so an adapter built over that list shows the new rows on
 * notifyDataSetChanged.
 */
package com.ellaza.zzxc.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.ellaza.zzxc.app.BaseActivity;
import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.adapter.ProOrderDetailBaseAdapter;
import com.ellaza.zzxc.app.bean.CommentBean;
import com.ellaza.zzxc.app.bean.ProductDetailBean;
import com.ellaza.zzxc.app.constants.AppInterface;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情基类：按商品ID加载商品与评论，子类按步骤定制界面
 */
public class ProDetailBaseActivity extends BaseActivity {

	public static final String KEY_PRO_ID = "KEY_PRO_ID";

	protected Context mContext;
	protected int proId;
	protected ProductDetailBean proDetailData;
	protected List<CommentBean> commentData = new ArrayList<CommentBean>();
	protected ProOrderDetailBaseAdapter mAdapter;
	/**
	 * 为 true 时每次回到界面都重新加载
	 */
	protected boolean refreshInResume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// A missing extra gives proId 0, which is still sent as the id parameter.
		proId = getIntent().getIntExtra(KEY_PRO_ID, 0);
		// Must run first: the flag it sets decides below whether loading happens here or in
		// onResume.
		setRefreshInResume();
		initContentView();
		initNavView();
		// initAdapter should set mAdapter here, because initViews attaches it to the comment list
		// and the comment reply calls notifyDataSetChanged on it.
		initAdapter();
		initViews();
		// When refreshInResume is true, onResume, which follows onCreate, performs the first load,
		// so loading here as well would request twice.
		if (!refreshInResume) {
			loadData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (refreshInResume) {
			loadData();
		}
	}

	protected void setRefreshInResume() {
	}

	protected void initContentView() {
	}

	protected void initNavView() {
		initNav("商品详情", 0, 0);
	}

	protected void initAdapter() {
	}

	protected void initViews() {
		((ListView) findViewById(R.id.ListView_comment)).setAdapter(mAdapter);
	}

	private void loadData() {
		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);
		params.put("id", proId + "");
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(AppInterface.ViewPro, params, new DefaultAsyncCallback(this) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);
					if (json.getInt("code") == 100) {
						proDetailData = ProductDetailBean.fromJson(json.getJSONObject("data"));
						loadProCallback(proDetailData);
					} else {
						Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		client.get(AppInterface.ListComment, params, new DefaultAsyncCallback(this) {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					JSONObject json = new JSONObject(s);
					if (json.getInt("code") == 100) {
						// Clearing and adding in place keeps the list that the adapter holds
						// valid.
						commentData.clear();
						commentData.addAll(CommentBean.parseList(json.getJSONArray("data")));
						mAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 商品加载完成
	 */
	protected void loadProCallback(ProductDetailBean detail) {
	}
}
