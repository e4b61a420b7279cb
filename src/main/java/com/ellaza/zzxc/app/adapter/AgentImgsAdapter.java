/*
 * Shows image paths as square cells, four per row, each with a delete button that reports its
 * position to a listener the caller sets. Paths without a scheme are joined to a fixed base
 * address and loaded through the shared ImageLoader.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.util.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class AgentImgsAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mData;
	private OnDelImgClickListener mListener;
	private DisplayImageOptions options;

	public AgentImgsAdapter(Context context, List<String> data) {
		this.mData = data;
		this.mContext = context;

		// Same loading options as the ad list: placeholder, exact scaling, RGB_565, memory and
		// disk caching, and a 300 ms fade only for network loads.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher_loding)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(300, true, false, false))
				.build();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.view_agent_img_item, null);

			holder = new ViewHolder();
			holder.delBtn = (ImageView) convertView
					.findViewById(R.id.Btn_item_del);
			holder.img = (ImageView) convertView
					.findViewById(R.id.ImageView_item_img);

			// Square cell, four per row
			int wh = ScreenUtil.getScreenWidth(mContext) / 4
					- ScreenUtil.getPixel(mContext, 10);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(wh, wh);
			convertView.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The listener is set again on every call so that a recycled cell reports its current
		// position, not the one it was created for.
		holder.delBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Taps are ignored until setOnDelImgClickListener has been called.
				if (mListener != null) {
					mListener.del(position);
				}
			}
		});

		String img = this.mData.get(position);
		// Paths without http: or https: get the base address and a slash put in front; a null path
		// is passed to the loader unchanged.
		if (img != null && !img.contains("http:") && !img.contains("https:")) {
			img = "http://api.example/app/" + img;
		}
		ImageLoader.getInstance().displayImage(img, holder.img, options);

		return convertView;
	}

	public void setOnDelImgClickListener(OnDelImgClickListener listener) {
		this.mListener = listener;
	}

	class ViewHolder {
		ImageView delBtn;
		ImageView img;
	}

	/**
	 * del receives the position of the tapped cell in the data list.
	 */
	public interface OnDelImgClickListener {
		public void del(int index);
	}
}
