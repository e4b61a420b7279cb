/*
 * Plain holder for an advertisement's url and con, with no parsing or checks of its own.
 */
package com.ellaza.zzxc.app.bean;

/**
 * 广告
 */
public class AdBean {

	private String url;
	private String con;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCon() {
		return con;
	}

	public void setCon(String con) {
		this.con = con;
	}
}
