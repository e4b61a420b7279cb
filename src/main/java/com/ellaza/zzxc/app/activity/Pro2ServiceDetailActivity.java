/*
 * Shows a service product's detail screen on the shared product-detail base, adding a comment
 * button, a call button and an adapter that can open the seller's map location or dial the seller.
 * When the base hands loaded data to loadProCallback, the title and phone fields are filled and
 * the adapter is told whether seller info exists. Both call paths go through showIsCallDlg, which
 * asks for confirmation in one shared dialog before starting the dial intent.
 */
package com.ellaza.zzxc.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.adapter.Pro2ServiceDetailAdapter;
import com.ellaza.zzxc.app.bean.ProductDetailBean;
import com.ellaza.zzxc.app.constants.AppIntent;
import com.ellaza.zzxc.app.dialog.ConfirmDialog;

/**
 * 商品2详情(服务)
 * 
 */
public class Pro2ServiceDetailActivity extends ProDetailBaseActivity {

	private TextView titleTxt, phoneTxt;

	private ConfirmDialog mConfirmDialog;

	@Override
	protected void setRefreshInResume() {
		refreshInResume = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		setContentView(R.layout.activity_pro_service_detail);
	}

	@Override
	protected void initNavView() {
		super.initNavView();
		findViewById(R.id.Btn_comment).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null MyApp.uid routes to the login screen. Otherwise the comment
						// screen opens only once proDetailData has loaded, and taps before that do
						// nothing.
						if (MyApp.uid == null) {
							Intent intent = AppIntent
									.getUserLoginActivity(mContext);
							startActivity(intent);
						} else if (null != proDetailData) {
							Intent intent = AppIntent
									.getPubCommentActivity(mContext);
							intent.putExtra("KEY_PRO_ID", proId);
							intent.putExtra("KEY_PRO_TI",
									proDetailData.getTi());
							intent.putExtra("KEY_PRO_CON",
									proDetailData.getCon());
							intent.putExtra("KEY_PRO_PATH",
									proDetailData.getImg());
							intent.putExtra("KEY_COMMEN_WHERE", 1);
							startActivity(intent);
						}
					}
				});
		findViewById(R.id.Btn_call).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (null != proDetailData) {
							showIsCallDlg(proDetailData.getTele());
						}
					}
				});
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		mAdapter = new Pro2ServiceDetailAdapter(this, commentData);
		((Pro2ServiceDetailAdapter) mAdapter)
				.setOnPro2ServiceDetailListener(new Pro2ServiceDetailAdapter.OnPro2ServiceDetailListener() {
					@Override
					public void onOpenMap() {
						if (null != proDetailData) {
							Intent intent = AppIntent
									.getShopLoactionActivity(Pro2ServiceDetailActivity.this);
							intent.putExtra("KEY_NAV_TITLE", "地图定位");
							// The map screen's brand text is the seller name and seller address
							// joined by a newline.
							intent.putExtra(
									"KEY_BRAND",
									proDetailData.getSellerInfo()
											.getSellerName()
											+ "\n"
											+ proDetailData.getSellerInfo()
													.getSellerAddr());
							intent.putExtra("KEY_LOCATION",
									proDetailData.getSellerInfo().getLatLon());
							startActivity(intent);
						}
					}

					@Override
					public void onDialPhone() {
						if (null != proDetailData.getSellerInfo()) {
							showIsCallDlg(proDetailData.getSellerInfo()
									.getSellerPbone());
						}
					}
				});
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Created here because both call paths rely on it through showIsCallDlg; its buttons offer
		// dial and cancel.
		mConfirmDialog = new ConfirmDialog(this);
		mConfirmDialog.setBtns("拨打", "取消");
		titleTxt = (TextView) findViewById(R.id.TextView_title);
		phoneTxt = (TextView) findViewById(R.id.TextView_phone);
	}

	@Override
	protected void loadProCallback(ProductDetailBean detail) {
		super.loadProCallback(detail);
		// Fills the header from the loaded detail, then enables the adapter's seller section only
		// when the detail carries seller info.
		titleTxt.setText(detail.getTi());
		phoneTxt.setText(detail.getTele());
		((Pro2ServiceDetailAdapter) mAdapter).setShowSeller(detail.getSellerInfo() != null);
	}

	protected void showIsCallDlg(final String tel) {
		// The submit listener is replaced on every call and captures this tel. This lets the call
		// button (product phone) and the adapter's seller dial share one dialog without dialing
		// the other path's number.
		mConfirmDialog.setMsg("是否拨打电话：" + tel + "？");
		mConfirmDialog.show();
		mConfirmDialog.setOnSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mConfirmDialog.dismiss();
				startActivity(AppIntent.toTel(tel));
			}
		});
	}

}
