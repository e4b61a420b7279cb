/*
 * Plain holder for a category's ti, filled through the setter.
 */
package com.ellaza.zzxc.app.bean;

/**
 * 分类
 */
public class CateBean {

	private String ti;

	public String getTi() {
		return ti;
	}

	public void setTi(String ti) {
		this.ti = ti;
	}
}
