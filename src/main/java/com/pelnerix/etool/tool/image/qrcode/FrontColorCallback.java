/*
 * Receives a color string from the picker, stores it in the activity's frontColor and paints the
 * swatch with it. The field is assigned before Color.parseColor runs, so an unparsable string
 * still replaces frontColor before parseColor throws.
 */
package com.pelnerix.etool.tool.image.qrcode;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrontColorCallback extends Lambda implements Function1{
    public final CreateQRCodeActivity activity;
    public FrontColorCallback(CreateQRCodeActivity activity){
        super(1);
        this.activity=activity;
    }

    @Override
    public Object invoke(Object o){
        String color = (String) o;
        Intrinsics.checkNotNullParameter(color, "it");
        activity.frontColor=color;
        activity.getBinding().ivFrontColor.setBackgroundColor(Color.parseColor(color));
        return Unit.INSTANCE;
    }
}
