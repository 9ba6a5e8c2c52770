/*
 * Callback run with the color confirmed in the highlight picker. It stores the color, rebuilds the
 * style, and tints the highlight icon with the same color.
 */
package app.image;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 高亮颜色选择确定回调：更新高亮颜色及对应图标 tint。
 */
public final class HighlightColorChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final Text2ImageActivity activity;

    public HighlightColorChangeListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(String str) {
        String color = str;
        Intrinsics.checkNotNullParameter(color, "it");
        this.activity.highlightColor = color;
        this.activity.applyTextStyle();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; by that
        // point the color is already stored and the style applied.
        this.activity.getBinding().highlightColorIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        return Unit.INSTANCE;
    }
}
