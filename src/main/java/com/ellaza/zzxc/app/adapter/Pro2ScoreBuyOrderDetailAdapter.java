/*
 * Comment list for points-exchange order details; it overrides nothing, so each row renders as a
 * base comment row.
 */
package com.ellaza.zzxc.app.adapter;

import android.content.Context;

import com.ellaza.zzxc.app.bean.CommentBean;

import java.util.List;

/**
 * 积分兑换订单详情的评论列表
 */
public class Pro2ScoreBuyOrderDetailAdapter extends ProOrderDetailBaseAdapter {

	public Pro2ScoreBuyOrderDetailAdapter(Context context, List<CommentBean> data) {
		super(context, data);
	}
}
