/*
 * Stores the background color string chosen for the caption on the activity, then parses it and
 * paints both the preview swatch and the LED view with it.
 */
package com.pelnerix.etool.tool.common.led;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class CaptionBackgroundColorHandler extends Lambda implements Function1 {
    public final LEDCaptionActivity activity;

    @Override
    public Object invoke(Object obj) {
        String color = (String) obj;
        // The string is stored before parsing, so bgColor is already updated if Color.parseColor
        // throws IllegalArgumentException on an unrecognized format.
        activity.bgColor = color;
        int parseColor = Color.parseColor(color);
        activity.getBinding().bgColorView.setBackgroundColor(parseColor);
        activity.getBinding().ledView.setBackgroundColor(parseColor);
        return Unit.INSTANCE;
    }

    public CaptionBackgroundColorHandler(LEDCaptionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
