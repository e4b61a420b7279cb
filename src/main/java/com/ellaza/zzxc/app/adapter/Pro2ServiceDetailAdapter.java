/*
 * Comment adapter that can put one seller row above the comments. setShowSeller turns that row on,
 * each position method shifts by sellerRows() so comment rows map back to their list index, and
 * the map and phone buttons on the seller row go to the service listener.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.CommentBean;

import java.util.List;

/**
 * 服务详情：商品有商家时首行为商家（地图、电话），其后为评论
 */
public class Pro2ServiceDetailAdapter extends ProOrderDetailBaseAdapter {

	private OnPro2ServiceDetailListener mServiceListener;
	private boolean mShowSeller;

	public Pro2ServiceDetailAdapter(Context context, List<CommentBean> data) {
		super(context, data);
	}

	public void setOnPro2ServiceDetailListener(OnPro2ServiceDetailListener listener) {
		this.mServiceListener = listener;
	}

	/**
	 * 商品加载完成后，有商家时显示商家行
	 */
	public void setShowSeller(boolean showSeller) {
		this.mShowSeller = showSeller;
		notifyDataSetChanged();
	}

	/**
	 * Number of rows before the comments, 0 or 1; with the seller shown, list position 3 is
	 * comment 2.
	 */
	private int sellerRows() {
		return mShowSeller ? 1 : 0;
	}

	@Override
	public int getCount() {
		return super.getCount() + sellerRows();
	}

	@Override
	public Object getItem(int position) {
		// The seller row has no data item, so it returns null.
		return getItemViewType(position) == 0 ? null : super.getItem(position - sellerRows());
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep recycled seller and comment rows apart, so a recycled comment view
		// is not handed to the seller row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < sellerRows() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 1) {
			// The shifted index is also the comment number the base adapter reports on image
			// clicks.
			return super.getView(position - sellerRows(), convertView, parent);
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.view_seller_item, null);
		}
		// Listeners are reset on each bind; with no service listener set the buttons do nothing.
		convertView.findViewById(R.id.Btn_item_map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mServiceListener != null) {
					mServiceListener.onOpenMap();
				}
			}
		});
		convertView.findViewById(R.id.Btn_item_tel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mServiceListener != null) {
					mServiceListener.onDialPhone();
				}
			}
		});
		return convertView;
	}

	public interface OnPro2ServiceDetailListener {
		public void onOpenMap();

		public void onDialPhone();
	}
}
