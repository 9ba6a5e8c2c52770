/*
 * Turns an inflated row view into an ActivityProtractorBinding by finding its delete icon and
 * image view by id. The shared INSTANCE holds no state. If either child is missing, it throws a
 * NullPointerException that names the missing id.
 */
package com.pelnerix.etool.tool.image.splicing;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import y6.ActivityProtractorBinding;

public final class ImageItemBindingFactory extends Lambda implements Function1 {
    public static final ImageItemBindingFactory INSTANCE = new ImageItemBindingFactory();

    public ImageItemBindingFactory() {
        super(1);
    }

    @Override // eb.Function1
    public Object invoke(Object obj) {
        View view = (View) obj;
        // i tracks the id currently being looked up, so the exception at the end names the first
        // view that was not found.
        int i = R.id.iv_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
        if (imageView != null) {
            i = R.id.iv_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (imageView2 != null) {
                // The root view is cast to ConstraintLayout, so a row layout with a different root
                // type fails with ClassCastException.
                return new ActivityProtractorBinding((ConstraintLayout) view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
