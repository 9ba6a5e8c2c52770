/*
 * Click callback that flips the activity's isFrontCamera flag and reopens the preview with the new
 * facing; WallpaperSetupAction later passes the same flag to the service.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FrontCameraToggleHandler extends Lambda implements Function1 {
    public final TransparentWallpaperActivity activity;

    @Override
    public Object invoke(Object view) {
        boolean frontCamera = activity.isFrontCamera;
        activity.isFrontCamera = !frontCamera;
        activity.getBinding().cameraView.setIsFront(activity.isFrontCamera);
        return Unit.INSTANCE;
    }

    public FrontCameraToggleHandler(TransparentWallpaperActivity activity) {
        super(1);
        this.activity = activity;
    }
}
