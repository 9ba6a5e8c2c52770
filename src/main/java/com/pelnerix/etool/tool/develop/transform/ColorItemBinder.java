/*
 * Singleton three-argument function that fills one color list row. It shows the item's hex code as
 * text, paints the swatch with that color, and makes the text clickable with a
 * CopyTextClickListener built for the item.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.graphics.Color;
import android.widget.TextView;

import app.databinding.ItemColorBinding;

import app.model.ColorItem;

import app.util2.ViewClickUtils;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ColorItemBinder extends Lambda implements Function3 {

    public static final ColorItemBinder INSTANCE = new ColorItemBinder();

    public Object invoke(Object position, Object item, Object itemBinding) {
        ColorItem data = (ColorItem) item;
        ItemColorBinding binding = (ItemColorBinding) itemBinding;
        binding.tvColor.setText(data.hexCode);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so each
        // item's hexCode must be a form it accepts, such as #RRGGBB or #AARRGGBB.
        binding.colorView.setBackgroundColor(Color.parseColor(data.hexCode));
        TextView textView = binding.tvColor;
        ViewClickUtils.setClickWithDelay(textView, 0L, new CopyTextClickListener(data), 1);
        return Unit.INSTANCE;
    }

    public ColorItemBinder() {
        super(3);
    }

}
