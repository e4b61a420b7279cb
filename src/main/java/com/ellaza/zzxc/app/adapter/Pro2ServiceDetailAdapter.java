package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.CommentBean;

import java.util.List;

/**
 * 服务详情：首行为商家（地图、电话），其后为评论
 */
public class Pro2ServiceDetailAdapter extends ProOrderDetailBaseAdapter {

	private OnPro2ServiceDetailListener mServiceListener;

	public Pro2ServiceDetailAdapter(Context context, List<CommentBean> data) {
		super(context, data);
	}

	public void setOnPro2ServiceDetailListener(OnPro2ServiceDetailListener listener) {
		this.mServiceListener = listener;
	}

	@Override
	public int getCount() {
		return super.getCount() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : super.getItem(position - 1);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position > 0) {
			return super.getView(position - 1, convertView, parent);
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.view_seller_item, null);
		}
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
