/*
 * Adapter over a caller-owned list of CommentBean: each row shows getUn and getCon, then builds a
 * strip of square thumbnails for the comment's images. The list is held by reference, so the
 * screens change it in place and call notifyDataSetChanged. A tap on a thumbnail goes to
 * OnProDetailListener with the image index first and the comment position second.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaza.zzxc.app.R;
import com.ellaza.zzxc.app.bean.CommentBean;
import com.ellaza.zzxc.app.util.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 详情页的评论列表：用户、内容与评论图片
 */
public class ProOrderDetailBaseAdapter extends BaseAdapter {
	protected Context mContext;
	protected List<CommentBean> mData;
	protected OnProDetailListener mListener;

	public ProOrderDetailBaseAdapter(Context context, List<CommentBean> data) {
		this.mContext = context;
		this.mData = data;
	}

	public void setOnProDetailListener(OnProDetailListener listener) {
		this.mListener = listener;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.view_comment_item, null);
		}
		CommentBean c = this.mData.get(position);
		((TextView) convertView.findViewById(R.id.TextView_item_name)).setText(c.getUn());
		((TextView) convertView.findViewById(R.id.TextView_item_con)).setText(c.getCon());

		LinearLayout imgsView = (LinearLayout) convertView.findViewById(R.id.LinearLayout_item_imgs);
		// Recycled rows still carry the previous comment's thumbnails, so those are removed before
		// new ones are added.
		imgsView.removeAllViews();
		// 60 dp in pixels via ScreenUtil; at density 2 that is 120 px square, with a 4 dp (8 px)
		// gap on the right.
		int wh = ScreenUtil.getPixel(mContext, 60);
		for (int i = 0; i < c.getImgItems().size(); i++) {
			// Effectively final copy of i, since the click handler cannot capture the changing
			// loop variable.
			final int index = i;
			ImageView img = new ImageView(mContext);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
			lp.rightMargin = ScreenUtil.getPixel(mContext, 4);
			img.setLayoutParams(lp);
			// Placeholder background shown while ImageLoader fetches the picture into the view.
			img.setBackgroundResource(R.drawable.ic_launcher_loding);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onImageClick(index, position);
					}
				}
			});
			imgsView.addView(img);
			ImageLoader.getInstance().displayImage(c.getImgItems().get(i).getImg(), img);
		}
		return convertView;
	}

	public interface OnProDetailListener {
		/**
		 * @param position 图片在评论中的序号
		 * @param index 评论的序号
		 */
		public void onImageClick(int position, int index);

		public void onClick(int action, int which, Object obj);
	}
}
