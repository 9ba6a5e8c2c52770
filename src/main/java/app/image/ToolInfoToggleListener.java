/*
 * Click handler for the favourite toggle. It inverts the view's selected state and stores that new
 * state as the favourite flag for the activity's tool id.
 */
package app.image;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfoKt;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// 收藏切换
public final class ToolInfoToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Text2ImageActivity activity;

    public ToolInfoToggleListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(View view) {
        View toggled = view;
        Intrinsics.checkNotNullParameter(toggled, "it");
        toggled.setSelected(!toggled.isSelected());
        // isSelected is read after the flip, so the stored flag equals what the button now shows;
        // for example, unselected becomes selected and true is saved.
        ToolInfoKt.setFavourite(this.activity, this.activity.toolId, toggled.isSelected());
        return Unit.INSTANCE;
    }
}
