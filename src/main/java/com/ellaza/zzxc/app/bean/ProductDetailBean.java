/*
 * Product detail record parsed from JSON by fromJson, including an optional seller.
 */
package com.ellaza.zzxc.app.bean;

import org.json.JSONObject;

/**
 * 商品详情
 */
public class ProductDetailBean {

	private String ti;
	private String con;
	private String img;
	private String tele;
	private SellerBean sellerInfo;

	public static ProductDetailBean fromJson(JSONObject o) {
		ProductDetailBean b = new ProductDetailBean();
		b.ti = o.optString("ti");
		b.con = o.optString("con");
		b.img = o.optString("img");
		b.tele = o.optString("tele");
		// sellerInfo stays null when seller is absent or not an object, so getSellerInfo returns
		// null for a product without a seller, while the other fields fall back to empty strings.
		JSONObject seller = o.optJSONObject("seller");
		if (seller != null) {
			b.sellerInfo = SellerBean.fromJson(seller);
		}
		return b;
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

	public String getTele() {
		return tele;
	}

	public SellerBean getSellerInfo() {
		return sellerInfo;
	}
}
