/*
 * Builds rounded-rectangle backgrounds in code from color strings.
 */
package com.ellaza.zzxc.app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

	/**
	 * 圆角矩形：描边颜色必填，填充颜色为 null 时透明
	 */
	public static GradientDrawable createShape(int strokeWidth, String strokeColor, String fillColor, int radius) {
		GradientDrawable d = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for an unknown string, so strokeColor
		// must be a valid color such as #FF0000.
		d.setStroke(strokeWidth, Color.parseColor(strokeColor));
		d.setColor(fillColor == null ? Color.TRANSPARENT : Color.parseColor(fillColor));
		d.setCornerRadius(radius);
		return d;
	}
}
