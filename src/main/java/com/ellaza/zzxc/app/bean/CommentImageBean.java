/*
 * Holder of one comment picture path, set once in the constructor and never changed.
 */
package com.ellaza.zzxc.app.bean;

/**
 * 评论图片
 */
public class CommentImageBean {

	private String img;

	public CommentImageBean(String img) {
		this.img = img;
	}

	public String getImg() {
		return img;
	}
}
