/*
 * Callback run with the color string confirmed in the background color picker. It stores the
 * string on the activity and rebuilds the preview style.
 */
package app.image;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 背景颜色选择确定回调：仅更新背景颜色。
 */
public final class BackgroundColorChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final Text2ImageActivity activity;

    public BackgroundColorChangeListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(String str) {
        String color = str;
        Intrinsics.checkNotNullParameter(color, "it");
        this.activity.backgroundColor = color;
        // Runs after the assignment, because the style is rebuilt from the activity's current
        // fields.
        this.activity.applyTextStyle();
        return Unit.INSTANCE;
    }
}
