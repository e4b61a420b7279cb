/*
 * Seller record parsed from one JSON object by fromJson; missing keys become empty strings.
 */
package com.ellaza.zzxc.app.bean;

import org.json.JSONObject;

/**
 * 商家
 */
public class SellerBean {

	private String sellerName;
	private String sellerAddr;
	private String sellerPbone;
	private String latLon;

	public static SellerBean fromJson(JSONObject o) {
		SellerBean b = new SellerBean();
		b.sellerName = o.optString("sellerName");
		b.sellerAddr = o.optString("sellerAddr");
		// The field sellerPbone is filled from the sellerPhone key and read back through
		// getSellerPbone.
		b.sellerPbone = o.optString("sellerPhone");
		b.latLon = o.optString("latLon");
		return b;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getSellerAddr() {
		return sellerAddr;
	}

	public String getSellerPbone() {
		return sellerPbone;
	}

	public String getLatLon() {
		return latLon;
	}
}
