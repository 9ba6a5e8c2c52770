/*
 * Builds an ImageItemBinding from an inflated row view by finding its delete and image children.
 * The function keeps no state and is shared through INSTANCE.
 */
package com.pelnerix.etool.office.word;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;

import imagebinding.ImageItemBinding;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class ImageItemViewBinder extends Lambda implements Function1 {
    public static final ImageItemViewBinder INSTANCE = new ImageItemViewBinder();

    public ImageItemViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // i holds the ID looked up last, so when a lookup returns null the thrown message names
        // the exact view that is missing.
        int i;
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        i = R.id.iv_delete;
        ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (deleteView != null) {
            i = R.id.iv_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root view is cast to ConstraintLayout, so a row layout with another root
                // type fails here with a ClassCastException.
                return new ImageItemBinding((ConstraintLayout) view, deleteView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
