/*
 * Stores the text color string chosen for the caption on the activity, then parses it and applies
 * it to the preview swatch and the LED view's text.
 */
package com.pelnerix.etool.tool.common.led;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class CaptionTextColorHandler extends Lambda implements Function1 {
    public final LEDCaptionActivity activity;

    @Override
    public Object invoke(Object obj) {
        String color = (String) obj;
        activity.textColor = color;
        int parseColor = Color.parseColor(color);
        activity.getBinding().textColorView.setBackgroundColor(parseColor);
        // LEDTextView.setTextColor also copies the color into the view's LED config and redraws,
        // so the config stays in step with what is shown.
        activity.getBinding().ledView.setTextColor(parseColor);
        return Unit.INSTANCE;
    }

    public CaptionTextColorHandler(LEDCaptionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
