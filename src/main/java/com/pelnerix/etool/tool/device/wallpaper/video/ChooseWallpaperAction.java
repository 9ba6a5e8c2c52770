/*
 * Starts the video pick flow for the video wallpaper screen by giving
 * PermissionUtils.requestWithFailureCheck a failure callback, ShowChooseVideoFailed, and a
 * PickVideoAction. That action gets a VideoUriHandler bound to the same activity to receive the
 * chosen video.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.wallpaper2.VideoUriHandler;

import app.permission.PermissionUtils;

import app.picker.PickVideoAction;
import app.picker.ShowChooseVideoFailed;

public final class ChooseWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoWallpaperActivity this$0;

    public ChooseWallpaperAction(VideoWallpaperActivity videoWallpaperActivity) {
        super(0);
        this.this$0 = videoWallpaperActivity;
    }

    @Override
    public Unit invoke() {
        VideoWallpaperActivity videoWallpaperActivity = this.this$0;
        // A new handler is built on each invocation and is not kept after this call.
        VideoUriHandler videoPathHandler = new VideoUriHandler(videoWallpaperActivity);
        PermissionUtils.requestWithFailureCheck(videoWallpaperActivity, ShowChooseVideoFailed.INSTANCE, new PickVideoAction(videoWallpaperActivity, videoPathHandler));
        return Unit.INSTANCE;
    }
}
