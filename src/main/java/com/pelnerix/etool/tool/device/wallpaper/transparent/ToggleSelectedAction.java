/*
 * Click handler for the transparent wallpaper screen that flips the clicked view's selected state
 * and then saves that new state as the favourite flag of the activity's pageId.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelectedAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final TransparentWallpaperActivity this$0;

    public ToggleSelectedAction(TransparentWallpaperActivity transparentWallpaperActivity) {
        super(1);
        this.this$0 = transparentWallpaperActivity;
    }

    @Override
    public Unit invoke(View it) {
        // The flip happens first, so isSelected() below reads the new value; for example, a view
        // that starts unselected stores true.
        it.setSelected(!it.isSelected());
        TransparentWallpaperActivity transparentWallpaperActivity = this.this$0;
        ToolInfoKt.setFavourite(transparentWallpaperActivity, transparentWallpaperActivity.pageId, it.isSelected());
        return Unit.INSTANCE;
    }
}
