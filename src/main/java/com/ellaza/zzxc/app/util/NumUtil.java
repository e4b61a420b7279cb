/*
 * Rounds a float to two decimals, half up.
 */
package com.ellaza.zzxc.app.util;

import java.math.BigDecimal;

public class NumUtil {

	/**
	 * 保留两位小数（四舍五入）
	 */
	public static float getFloat(float f) {
		// Going through Float.toString keeps the printed value: 1.005f becomes 1.01, where the
		// float's exact binary value would round to 1.0.
		return new BigDecimal(Float.toString(f)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
