/*
 * Singleton one-argument function that turns an inflated row view into an ItemColorBinding by
 * looking up its two required children by id; the root view itself is cast to LinearLayout.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

import app.databinding.ItemColorBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 主要用于 构建ItemColorBinding实例
 */
public final class ColorItemBindingFactory extends Lambda implements Function1 {

    public static final ColorItemBindingFactory INSTANCE = new ColorItemBindingFactory();

    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id always holds the child currently being looked up, so when a lookup returns null the
        // exception names exactly that view.
        int id = R.id.color_view;
        View colorView = ViewBindings.findChildViewById(view, R.id.color_view);
        // The binding is built only when both color_view and tv_color are found; the first one
        // missing falls through to the exception below.
        if (colorView != null) {
            id = R.id.tv_color;
            TextView tvColor = (TextView) ViewBindings.findChildViewById(view, R.id.tv_color);
            if (tvColor != null) {
                return new ItemColorBinding((LinearLayout) view, colorView, tvColor);
            }
        }

        // getResourceName turns the remembered id into its resource name for the message; a
        // missing tv_color, for example, is reported under that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ColorItemBindingFactory() {
        super(1);
    }
}
