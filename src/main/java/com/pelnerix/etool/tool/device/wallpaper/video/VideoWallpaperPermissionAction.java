/*
 * When invoked, it builds a video URI handler bound to the wallpaper activity. It then asks
 * PermissionUtils to run a video-picking action that feeds that handler, with
 * ShowChooseVideoFailed as the failure callback, and returns Unit.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import app.permission.PermissionUtils;
import app.picker.PickVideoAction;
import app.picker.ShowChooseVideoFailed;
import app.wallpaper2.VideoUriHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class VideoWallpaperPermissionAction extends Lambda implements Function0 {
    public final VideoWallpaperActivity activity;

    public VideoWallpaperPermissionAction(VideoWallpaperActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // A new handler is created on every invocation, each bound to the same activity.
        VideoUriHandler videoHandler = new VideoUriHandler(activity);
        PermissionUtils.requestWithFailureCheck(activity, ShowChooseVideoFailed.INSTANCE,
                new PickVideoAction(activity, videoHandler));
        return Unit.INSTANCE;
    }
}
