/*
 * Click handler for the background color button. It opens the color picker with the activity's
 * current background color and a localized title. It also passes a BackgroundColorChangeListener,
 * so a confirmed choice flows back into the activity and refreshes the style.
 */
package app.image;

import android.view.View;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import app.dialog3.ColorPickerDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 背景颜色按钮的点击回调：弹出颜色选择器。
 */
public final class BackgroundColorPickerListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Text2ImageActivity activity;

    public BackgroundColorPickerListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Text2ImageActivity text2ImageActivity = this.activity;
        // The color is read at click time, so the picker always opens on the latest stored choice.
        String str = text2ImageActivity.backgroundColor;
        String string = text2ImageActivity.getString(R.string.background_color);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.background_color)");
        ColorPickerDialog.showColorPicker(text2ImageActivity, str, string, new BackgroundColorChangeListener(this.activity));
        return Unit.INSTANCE;
    }
}
