/*
 * Read-only order record built by fromJson from one JSON object; the fields have getters only.
 */
package com.ellaza.zzxc.app.bean;

import org.json.JSONObject;

/**
 * 订单
 */
public class OrderBean {

	private int id;
	private int inid;
	private int from;
	private String ti;
	private String con;
	private String img;
	private int tgStat;
	private int ordSta;
	private String ordStaZh;
	private int isComment;

	public static OrderBean fromJson(JSONObject o) {
		// Each field is read with optInt or optString, so a missing key gives 0 or an empty string
		// instead of an exception; an order without ti therefore shows blank title text.
		OrderBean b = new OrderBean();
		b.id = o.optInt("id");
		b.inid = o.optInt("inid");
		b.from = o.optInt("from");
		b.ti = o.optString("ti");
		b.con = o.optString("con");
		b.img = o.optString("img");
		b.tgStat = o.optInt("tgStat");
		b.ordSta = o.optInt("ordSta");
		b.ordStaZh = o.optString("ordStaZh");
		b.isComment = o.optInt("isComment");
		return b;
	}

	public int getId() {
		return id;
	}

	public int getInid() {
		return inid;
	}

	public int getFrom() {
		return from;
	}

	public String getTi() {
		return ti;
	}

	public String getCon() {
		return con;
	}

	public String getImg() {
		return img;
	}

	public int getTgStat() {
		return tgStat;
	}

	public int getOrdSta() {
		return ordSta;
	}

	public String getOrdStaZh() {
		return ordStaZh;
	}

	public int getIsComment() {
		return isComment;
	}
}
