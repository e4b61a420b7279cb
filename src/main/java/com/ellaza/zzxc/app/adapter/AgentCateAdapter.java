/*
 * Lists categories by title and marks at most one row as selected, chosen by the index given to
 * setSelIndex.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.CateBean;

import java.util.List;

public class AgentCateAdapter extends BaseAdapter {
	private Context mContext;
	private List<CateBean> mData;
	/**
	 * -1 matches no position, so no row is marked until setSelIndex is called.
	 */
	private int selIndex = -1;

	public AgentCateAdapter(Context context, List<CateBean> data) {
		this.mContext = context;
		this.mData = data;
	}
	
	/**
	 * Only stores the index; rows change their mark only after the list is redrawn, for example
	 * through notifyDataSetChanged.
	 */
	public void setSelIndex(int selIndex){
		this.selIndex = selIndex;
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
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.view_recruit_cate_item, null);
			
			holder = new ViewHolder();
			holder.nameTxt = (TextView)convertView.findViewById(R.id.TextView_item_name);
			holder.selImg = (ImageView)convertView.findViewById(R.id.ImageView_item_sel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		CateBean c = this.mData.get(position);
		holder.nameTxt.setText(c.getTi());
		// Every row sets its image, so a recycled view never keeps a stale selection mark.
		holder.selImg.setImageResource(position==this.selIndex ? R.drawable.recruit_cate_select : R.drawable.recruit_cate_unselect);
		
		return convertView;
	}
	
	class ViewHolder{
		TextView nameTxt;
		ImageView selImg;
	}

}
