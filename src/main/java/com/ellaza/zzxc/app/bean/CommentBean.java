/*
 * Holds one comment and builds lists of them from a JSON array; the fields are set only by
 * parseList, since the class has no setters.
 */
package com.ellaza.zzxc.app.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentBean {

	private String un;
	private String con;
	private List<CommentImageBean> imgItems = new ArrayList<CommentImageBean>();

	/**
	 * 解析评论列表：[{un, con, imgs:[路径]}]
	 */
	public static List<CommentBean> parseList(JSONArray arr) {
		List<CommentBean> list = new ArrayList<CommentBean>();
		// A null array yields an empty list, so callers can pass optJSONArray results directly.
		for (int i = 0; arr != null && i < arr.length(); i++) {
			JSONObject o = arr.optJSONObject(i);
			CommentBean c = new CommentBean();
			c.un = o.optString("un");
			c.con = o.optString("con");
			JSONArray imgs = o.optJSONArray("imgs");
			// Each string becomes one CommentImageBean; missing imgs leaves imgItems empty but not
			// null.
			for (int j = 0; imgs != null && j < imgs.length(); j++) {
				c.imgItems.add(new CommentImageBean(imgs.optString(j)));
			}
			list.add(c);
		}
		return list;
	}

	public String getUn() {
		return un;
	}

	public String getCon() {
		return con;
	}

	public List<CommentImageBean> getImgItems() {
		return imgItems;
	}
}
