/*
 * Receives the color string chosen in the picker. It stores the string as the activity's
 * signColor, parses it to repaint the swatch, and then redraws the watermark through refreshSign,
 * so the preview always uses the new color.
 */
package com.pelnerix.etool.tool.image.sign;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SignColorPickHandler extends Lambda implements Function1 {
    public final ImageSignActivity activity;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        this.activity.signColor = str;
        int parseColor = Color.parseColor(str);
        this.activity.getBinding().ivSignColor.setBackgroundColor(parseColor);
        ImageSignActivity.refreshSign(this.activity);
        return Unit.INSTANCE;
    }

    public SignColorPickHandler(ImageSignActivity imageSignActivity) {
        super(1);
        this.activity = imageSignActivity;
    }
}
