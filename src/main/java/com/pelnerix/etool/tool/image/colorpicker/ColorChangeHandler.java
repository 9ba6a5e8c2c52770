/*
 * Applies a colour string to ImageColorPickerActivity: it stores the string in colorHex, then
 * parses it with Color.parseColor to set the cursorColor view's background and the image view's
 * cursor colour. The string must be a form that Color.parseColor accepts, such as "#FF0000";
 * otherwise parseColor throws IllegalArgumentException, and by then colorHex has already been
 * updated.
 */
package com.pelnerix.etool.tool.image.colorpicker;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorChangeHandler extends Lambda implements Function1 {
    public final ImageColorPickerActivity $it;

    public ColorChangeHandler(ImageColorPickerActivity imageColorPickerActivity) {
        super(1);
        this.$it = imageColorPickerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ImageColorPickerActivity imageColorPickerActivity = this.$it;
        imageColorPickerActivity.colorHex = it;
        imageColorPickerActivity.getBinding().cursorColor.setBackgroundColor(Color.parseColor(it));
        this.$it.getBinding().imageView.setCursorColor(Color.parseColor(it));
        return Unit.INSTANCE;
    }
}
