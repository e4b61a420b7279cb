/*
 * Serializable holder of one picture path, with a fixed serialVersionUID for its stored form.
 */
package com.ellaza.zzxc.app.bean;

import java.io.Serializable;

/**
 * 浏览用图片
 */
public class ImgBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
