/*
 * Turns an inflated cell view into an ImageViewBinding by casting it to ImageView. A cell layout
 * whose root is not an ImageView fails with a ClassCastException.
 */
package com.pelnerix.etool.office.word;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import imagebinding.ImageViewBinding;

import kotlin.jvm.internal.Lambda;

public final class ImageViewBinder extends Lambda implements Function1 {
    public static final ImageViewBinder INSTANCE = new ImageViewBinder();

    public ImageViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return new ImageViewBinding((ImageView) view);
    }
}
