/*
 * Plain holder for a top-up package: smMoney kept as text and smScore as an int, both set through
 * setters.
 */
package com.ellaza.zzxc.app.bean;

/**
 * 充值套餐
 */
public class ChargeBean {

	private String smMoney;
	private int smScore;

	public String getSmMoney() {
		return smMoney;
	}

	public void setSmMoney(String smMoney) {
		this.smMoney = smMoney;
	}

	public int getSmScore() {
		return smScore;
	}

	public void setSmScore(int smScore) {
		this.smScore = smScore;
	}
}
