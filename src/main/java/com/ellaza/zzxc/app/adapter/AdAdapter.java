/*
 * Lists ads, each shown as a 16:9 image above its text. Image paths that are not absolute are
 * joined to a fixed base address before the shared ImageLoader loads them with the options built
 * in the constructor.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.AdBean;
import com.ellaza.zzxc.app.util.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class AdAdapter extends BaseAdapter {
	private Context mContext;
	private List<AdBean> mData;
	private DisplayImageOptions options;

	public AdAdapter(Context context, List<AdBean> ads) {
		this.mContext = context;
		this.mData = ads;

		// The placeholder shows while loading; images are decoded as RGB_565, cached in memory and
		// on disk, and fade in over 300 ms only when they come from the network.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_launcher_loding)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.view_ad_item, null);
			holder.img = (ImageView)convertView.findViewById(R.id.ImageView_item_img);
			holder.conTxt = (TextView)convertView.findViewById(R.id.TextView_item_con);

			// 16:9 image spanning the screen width minus margins
			int w = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.getPixel(mContext, 20);
			int h = w * 9 / 16;

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w,h);
			holder.img.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		AdBean ad = this.mData.get(position);
		String path = ad.getUrl();
		if(path!=null){
			// A path with no http:, https: or base address in it gets the base address put in
			// front; a path like "/img/a.jpg" becomes the base address followed by "/img/a.jpg".
			if(!path.contains("http:") && !path.contains("https:") && !path.contains("http://api.example/app")){
				path = "http://api.example/app" + path;
			}
			// A null path loads nothing, so a recycled row keeps the image it showed before.
			ImageLoader.getInstance().displayImage(path, holder.img, options);
		}
		
		holder.conTxt.setText(ad.getCon());
		return convertView;
	}
	
	class ViewHolder{
		ImageView img;
		TextView conTxt;
	}

}
