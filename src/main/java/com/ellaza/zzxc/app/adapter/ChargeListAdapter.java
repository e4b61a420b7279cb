/*
 * Lists charge packages, each row showing a numbered label, a price and a points value. Row height
 * and label width are worked out from the screen width when a row is inflated.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.ChargeBean;
import com.ellaza.zzxc.app.util.ScreenUtil;

import java.util.List;

public class ChargeListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ChargeBean> mData;

	public ChargeListAdapter(Context context, List<ChargeBean> data) {
		this.mContext = context;
		this.mData = data;
	}

	@Override
	public int getCount() {
		return this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.view_item_charge, null);
			int w = ScreenUtil.getScreenWidth(mContext);
			// Rows keep a 565:199 shape across the full width; a 1080-pixel screen gives 1080 *
			// 199 / 565 = 380 pixels of height.
			int h = w * 199 / 565;
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(w,
					h);
			convertView.setLayoutParams(lp);

			holder = new ViewHolder();
			holder.tiTxt = (TextView) convertView
					.findViewById(R.id.TextView_item_title);
			holder.monTxt = (TextView) convertView
					.findViewById(R.id.TextView_item_mon);
			holder.scoreTxt = (TextView) convertView
					.findViewById(R.id.TextView_item_score);
			
			// The label column takes a seventh of the width, 154 pixels on a 1080-pixel screen; it
			// is cast to LinearLayout params, so the label's parent must be a LinearLayout.
			LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) holder.tiTxt.getLayoutParams();
			tlp.width = w / 7;
			holder.tiTxt.setLayoutParams(tlp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ChargeBean d = this.mData.get(position);
		// The label characters are stacked one per line and followed by the 1-based position, so
		// position 2 shows the number 3.
		holder.tiTxt.setText("套\n餐\n" + (position + 1));
		holder.monTxt.setText("￥" + d.getSmMoney());
		holder.scoreTxt.setText(d.getSmScore() + "积分");
		return convertView;
	}

	class ViewHolder {
		TextView tiTxt, monTxt, scoreTxt;
	}
}
