/*
 * Wallpaper setup action. It tells the bound wallpaper service which camera facing to use and
 * releases the activity's preview camera so the wallpaper engine can open the device. It then
 * launches setWallpaper as a coroutine in the activity's scope.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import app.logging.ETool;
import app.wallpaper.SetWallpaperCoroutineKt;

import com.pelnerix.etool.tool.device.wallpaper.WallpaperNotifyManager;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.device.ui.IWallPaperInterface;

import kotlin.Unit;

public final class WallpaperSetupAction extends Lambda implements Function0 {
    public final TransparentWallpaperActivity activity;

    @Override
    public Object invoke() {
        TransparentWallpaperActivity activity = this.activity;
        WallpaperNotifyManager manager = activity.notifyManager;
        boolean isFront = activity.isFrontCamera;
        try {
            IWallPaperInterface service = manager.service;
            // When no service is held the call is skipped, and a failing call is only logged, so
            // setup still continues.
            if (service != null) {
                service.setTransparentMode(isFront);
            }
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
        activity.getBinding().cameraView.releaseCamera();
        kotlinx.coroutines.BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SetWallpaperCoroutineKt.setWallpaper(activity, continuation));
        return Unit.INSTANCE;
    }

    public WallpaperSetupAction(TransparentWallpaperActivity activity) {
        super(0);
        this.activity = activity;
    }
}
