package com.pelnerix.etool.tool.common.led;

import android.graphics.Color;

import functions.SingleArgFunction;

import lang.VoidResult;

import support.ArityLambda;

/**
 * Called with a color string from the picker; Color.parseColor throws on a malformed string.
 */
public final class CaptionBackgroundColorHandler extends ArityLambda implements SingleArgFunction {
    public final LEDCaptionActivity activity;

    @Override
    public Object invoke(Object obj) {
        String color = (String) obj;
        activity.bgColor = color;
        int parseColor = Color.parseColor(color);
        activity.getBinding().bgColorView.setBackgroundColor(parseColor);
        // Goes through the LED view override so the LED config background is updated too.
        activity.getBinding().ledView.setBackgroundColor(parseColor);
        return VoidResult.INSTANCE;
    }

    public CaptionBackgroundColorHandler(LEDCaptionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
