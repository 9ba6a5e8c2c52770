/*
 * Stores the color string picked in the dialog as the activity's text color and repaints the
 * preview swatch.
 */
package com.pelnerix.etool.tool.common.clock;

import android.graphics.Color;

public final class TextColorListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final DigitalClockSettingActivity activity;

	@Override
	public Object invoke(Object o) {
		String it = (String) o;
		activity.textColor = it;
		// Color.parseColor throws IllegalArgumentException on an unrecognized string, after the
		// field above is already set.
		int color = Color.parseColor(it);
		activity.getBinding().ivTextColor.setBackgroundColor(color);

		return kotlin.Unit.INSTANCE;
	}

	public TextColorListener(DigitalClockSettingActivity activity) {
		super(1);
		this.activity = activity;
	}
}
