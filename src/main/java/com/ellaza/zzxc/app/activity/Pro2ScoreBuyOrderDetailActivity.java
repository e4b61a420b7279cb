/*
 * Shows a points-exchange order's detail screen on top of the shared order-detail base, with the
 * order's comment list rendered through Pro2ScoreBuyOrderDetailAdapter. When the base delivers an
 * order to loadOrderCallback, the two status TextViews are restyled and given click actions chosen
 * by the order's getTgStat and getOrdSta values. Those actions are info alerts, a comment
 * launcher, or a confirmation that calls convert. convert sends the confirmConvert request and, on
 * code 100, reloads the order so loadOrderCallback runs again and redraws the buttons for the new
 * state. The alert and confirm dialogs are built once in initNavView and shared by the status
 * branches.
 */
package com.ellaza.zzxc.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaza.zzxc.app.MyApp;
import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.adapter.Pro2ScoreBuyOrderDetailAdapter;
import com.ellaza.zzxc.app.adapter.ProOrderDetailBaseAdapter;
import com.ellaza.zzxc.app.bean.CommentBean;
import com.ellaza.zzxc.app.bean.CommentImageBean;
import com.ellaza.zzxc.app.bean.ImgBean;
import com.ellaza.zzxc.app.bean.OrderBean;
import com.ellaza.zzxc.app.constants.AppIntent;
import com.ellaza.zzxc.app.dialog.AlertDialog;
import com.ellaza.zzxc.app.dialog.ConfirmDialog;
import com.ellaza.zzxc.app.net.DefaultAsyncCallback;
import com.ellaza.zzxc.app.util.DrawableUtil;
import com.ellaza.zzxc.app.util.ScreenUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分兑换订单详情
 */
public class Pro2ScoreBuyOrderDetailActivity extends ProOrderDetailBaseActivity {

	private TextView stateTxt1, stateTxt2;

	private AlertDialog mAlertDialog;

	private ConfirmDialog mConfirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		setContentView(R.layout.activity_pro_score_order_detail);
	}

	@Override
	protected void initNavView() {
		super.initNavView();

		// Single-button info dialog for the status taps in the review and awaiting-shipment
		// states; its only button just dismisses it.
		mAlertDialog = new AlertDialog(this);
		mAlertDialog.setBtns("确定");
		mAlertDialog.setOnSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
			}
		});

		// Shared two-button confirm dialog; no submit listener is set here because each status
		// action installs its own just before showing it.
		mConfirmDialog = new ConfirmDialog(this);
		mConfirmDialog.setTitle("提示");
		mConfirmDialog.setBtns("确定", "取消");
	}

	@Override
	protected void initServerUrl() {
		// super runs first, so this assignment replaces whatever url the base set and the order is
		// fetched with the viewConvert action.
		super.initServerUrl();
		url = "http://app.example/api/reqData?action=viewConvert";
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		mAdapter = new Pro2ScoreBuyOrderDetailAdapter(this, commentData);
		mAdapter.setOnProDetailListener(new ProOrderDetailBaseAdapter.OnProDetailListener() {
			@Override
			public void onImageClick(int position, int index) {
				// Builds an ImgBean list from the tapped comment's images. index selects the
				// comment in commentData, position becomes the starting image in the scroll
				// viewer, and the title is empty.
				if (commentData.size() > 0) {// 点击图片进入滚动浏览页面
					CommentBean bb = commentData.get(index);
					List<ImgBean> list = new ArrayList<ImgBean>();
					for (CommentImageBean cb : bb.getImgItems()) {
						ImgBean ib = new ImgBean();
						ib.setImg(cb.getImg());
						list.add(ib);
					}

					Intent intent = AppIntent
							.getScrollImgActivity(Pro2ScoreBuyOrderDetailActivity.this);
					intent.putExtra("KEY_IMG_POS", position);
					// The cast picks the Serializable putExtra overload; the list is an ArrayList,
					// which implements Serializable.
					intent.putExtra("KEY_IMG_ITEMS",
							(Serializable) list);
					intent.putExtra("KEY_IMG_TITLE", "");
					startActivity(intent);
				}
			}

			@Override
			public void onClick(int action, int which, Object obj) {

			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		stateTxt1 = (TextView) findViewById(R.id.TextView_state1);
		stateTxt2 = (TextView) findViewById(R.id.TextView_state2);
	}

	@Override
	protected void loadOrderCallback(OrderBean order) {
		super.loadOrderCallback(order);
		// Shared sizes for every outlined status shape: the stroke comes from getPixel(1) and the
		// corner radius from getPixel(5), both drawn in red #d71217.
		int strokeWidth = ScreenUtil.getPixel(this, 1);
		int radius = ScreenUtil.getPixel(this, 5);

		if (null != order) {

			int tgSta = order.getTgStat();
			int ordSta = order.getOrdSta();
			stateTxt1.setText(order.getOrdStaZh());
			// Listeners are cleared first because this callback runs again after convert reloads
			// the order, and a state with no action of its own must not keep the previous state's
			// handler.
			stateTxt1.setOnClickListener(null);
			stateTxt2.setOnClickListener(null);
			// tgSta 1 handles ordSta 1, 3, 4 and 6; tgSta 2 handles 0, 1, 6 and 7; tgSta 3 handles
			// 9 and 10. Any other combination keeps only the status text set above. For example,
			// tgSta 3 with ordSta 10 turns the status into a pickup button that confirms and then
			// calls convert.
			if (tgSta == 1) {

				if (ordSta == 1) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);
					stateTxt2.setVisibility(View.GONE);
				} else if (ordSta == 3) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);
					// ordSta 3 adds a confirm-receipt button. Each tap replaces the shared
					// dialog's submit listener, so the dialog always runs this action and not one
					// left by the pickup branch.
					stateTxt2.setVisibility(View.VISIBLE);
					stateTxt2.setText("确认收货");
					stateTxt2
							.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					stateTxt2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mConfirmDialog.setMsg("您是否确认收货？");
							mConfirmDialog
									.setOnSubmitClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											mConfirmDialog.dismiss();
											// orderId is the inherited id of the order on screen,
											// and convert reloads that same id on success.
											convert(orderId);
										}
									});
							mConfirmDialog.show();
						}
					});
				} else if (ordSta == 4) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);
					// An isComment value of 0 shows a button that opens the comment screen. Any
					// other value shows a static 已评价 label with no click handler.
					if (order.getIsComment() == 0) {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("立即评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
						stateTxt2
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										System.out.println("-----传id啊111");
										Intent intent = AppIntent
												.getPubCommentActivity(Pro2ScoreBuyOrderDetailActivity.this);
										// Extras are read from the inherited orderBean when the
										// button is clicked. Among this class's comment launches,
										// only this one also passes KEY_COMMEN_WHERE 1.
										intent.putExtra("KEY_FROM",
												orderBean.getFrom());
										intent.putExtra(
												"KEY_DETAIL_ID",
												orderBean.getInid());
										intent.putExtra("KEY_PRO_ID",
												orderBean.getId());
										intent.putExtra("KEY_PRO_TI",
												orderBean.getTi());
										intent.putExtra(
												"KEY_PRO_CON",
												orderBean.getCon());
										intent.putExtra(
												"KEY_PRO_PATH",
												orderBean.getImg());
										intent.putExtra(
												"KEY_COMMEN_WHERE", 1);
										startActivity(intent);
									}
								});
					} else {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("已评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					}
				} else if (ordSta == 6) {
					// ordSta 6 uses the filled red button background instead of the outlined shape
					// and hides the second button.
					stateTxt1
							.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					stateTxt2.setVisibility(View.GONE);
				}

			} else if (tgSta == 2) {
				if (ordSta == 0) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);
					// In this state the status tap only shows an informational alert saying the
					// order is under review; the sibling ordSta 1 branch does the same with an
					// awaiting-shipment message.
					stateTxt1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mAlertDialog.setMsg("您的订单正在审核中，请耐心等待！");
							mAlertDialog.show();
						}
					});
					stateTxt2.setVisibility(View.GONE);
				} else if (ordSta == 1) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);
					stateTxt1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mAlertDialog.setMsg("您已兑购成功，请等待发货！");
							mAlertDialog.show();
						}
					});
					stateTxt2.setVisibility(View.GONE);
				} else if (ordSta == 6) {
					stateTxt1
							.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					stateTxt2.setVisibility(View.GONE);
				} else if (ordSta == 7) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);

					if (order.getIsComment() == 0) {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("立即评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
						stateTxt2
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										System.out.println("-----传id啊222");
										Intent intent = AppIntent
												.getPubCommentActivity(Pro2ScoreBuyOrderDetailActivity.this);
										intent.putExtra("KEY_FROM",
												orderBean.getFrom());
										intent.putExtra(
												"KEY_DETAIL_ID",
												orderBean.getInid());
										intent.putExtra("KEY_PRO_ID",
												orderBean.getId());
										intent.putExtra("KEY_PRO_TI",
												orderBean.getTi());
										intent.putExtra(
												"KEY_PRO_CON",
												orderBean.getCon());
										intent.putExtra(
												"KEY_PRO_PATH",
												orderBean.getImg());
										startActivity(intent);
									}
								});
					} else {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("已评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					}
				}
			} else if (tgSta == 3) {
				if (ordSta == 9) {
					Drawable d = DrawableUtil.createShape(strokeWidth,
							"#d71217", null, radius);
					stateTxt1.setTextColor(Color.parseColor("#d71217"));
					stateTxt1.setBackgroundDrawable(d);

					if (order.getIsComment() == 0) {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("立即评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
						stateTxt2
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										System.out.println("-----传id啊333 ："
												+ orderBean.getInid());
										System.out.println("-----传id啊from ："
												+ orderBean.getFrom());
										System.out.println("-----传id啊id ："
												+ orderBean.getId());
										Intent intent = AppIntent
												.getPubCommentActivity(Pro2ScoreBuyOrderDetailActivity.this);
										intent.putExtra("KEY_FROM",
												orderBean.getFrom());
										intent.putExtra(
												"KEY_DETAIL_ID",
												orderBean.getInid());
										intent.putExtra("KEY_PRO_ID",
												orderBean.getId());
										intent.putExtra("KEY_PRO_TI",
												orderBean.getTi());
										intent.putExtra(
												"KEY_PRO_CON",
												orderBean.getCon());
										intent.putExtra(
												"KEY_PRO_PATH",
												orderBean.getImg());
										startActivity(intent);
									}
								});
					} else {
						stateTxt2.setVisibility(View.VISIBLE);
						stateTxt2.setText("已评价");
						stateTxt2
								.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					}
				} else if (ordSta == 10) {
					// Pickup state: the status text itself becomes the action. Confirming in the
					// shared dialog calls convert, the same request used for confirming receipt.
					stateTxt1.setText("点击领取");
					stateTxt1
							.setBackgroundResource(R.drawable.common_red_round_btn_bg);
					stateTxt2.setVisibility(View.GONE);
					stateTxt1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mConfirmDialog
									.setMsg("请在商家确认下领取该商品");
							mConfirmDialog
									.setOnSubmitClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											mConfirmDialog.dismiss();
											convert(orderId);
										}
									});
							mConfirmDialog.show();
						}
					});
				}
			}

		}

	}

	/**
	 * Sends confirmConvert as a GET with the app's acode, the uid and the given id, showing
	 * loadingDlg while it runs; the DefaultAsyncCallback also receives that dialog. The response
	 * is read as JSON with code and msg fields.
	 */
	private void convert(int id) {
		loadingDlg.setMessage("领取中...");
		loadingDlg.show();

		RequestParams params = new RequestParams();
		params.put("acode", MyApp.acode);
		params.put("uid", MyApp.uid);
		params.put("id", id + "");

		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(
				"http://app.example/api/reqData?action=confirmConvert",
				params, new DefaultAsyncCallback(this, loadingDlg) {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);

						try {
							JSONObject response = new JSONObject(result);

							// Only code 100 triggers a reload, which reruns loadOrderCallback. The
							// server's msg is toasted for every parsed response, success or not. A
							// body that isn't JSON, or lacks code or msg, only has its stack trace
							// printed.
							if (response.getInt("code") == 100) {
								loadOrderDetail(orderId);
							}

							Toast.makeText(Pro2ScoreBuyOrderDetailActivity.this, response.getString("msg"),
									Toast.LENGTH_SHORT).show();

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

}
