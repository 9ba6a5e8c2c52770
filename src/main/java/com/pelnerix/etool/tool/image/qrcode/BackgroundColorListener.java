/*
 * Handles a colour string chosen on the QR code screen: it stores the string in the activity's
 * backgroundColor and paints the background swatch with the parsed colour.
 */
package com.pelnerix.etool.tool.image.qrcode;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColorListener extends Lambda implements Function1 {
    public final CreateQRCodeActivity activity;

    @Override
    public Object invoke(Object it) {
        String it2 = (String) it;
        CreateQRCodeActivity activity = this.activity;
        // The field is assigned before parsing, so if Color.parseColor rejects the string,
        // backgroundColor already holds it while the swatch keeps its old colour.
        activity.backgroundColor = it2;
        activity.getBinding().ivBackgroundColor.setBackgroundColor(Color.parseColor(it2));
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public BackgroundColorListener(CreateQRCodeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
