/*
 * Click callback that closes the transparent wallpaper screen by finishing the activity it was
 * built with; the clicked view argument is ignored.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BackClickHandler extends Lambda implements Function1 {
    public final TransparentWallpaperActivity activity;

    @Override
    public Object invoke(Object view) {
        activity.finish();
        return Unit.INSTANCE;
    }

    public BackClickHandler(TransparentWallpaperActivity activity) {
        super(1);
        this.activity = activity;
    }
}
