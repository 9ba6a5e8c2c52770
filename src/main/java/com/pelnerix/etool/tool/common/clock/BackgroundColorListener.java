/*
 * Stores the color string picked in the dialog as the activity's background color and repaints the
 * preview swatch.
 */
package com.pelnerix.etool.tool.common.clock;

import android.graphics.Color;

public final class BackgroundColorListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final DigitalClockSettingActivity activity;

	@Override
	public Object invoke(Object o) {
		String it = (String) o;
		activity.backgroundColor = it;
		// Color.parseColor throws IllegalArgumentException on an unrecognized string, after the
		// field above is already set.
		int color = Color.parseColor(it);
		activity.getBinding().ivBgColor.setBackgroundColor(color);

		return kotlin.Unit.INSTANCE;
	}

	public BackgroundColorListener(DigitalClockSettingActivity activity) {
		super(1);
		this.activity = activity;
	}
}
