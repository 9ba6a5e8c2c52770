/*
 * Handler behind the set button of the video wallpaper screen. It takes the video URI held by the
 * WallpaperViewModel and the mute button's selected state, and passes both to the bound wallpaper
 * service through notifyManager. It then opens the system live wallpaper change screen aimed at
 * VideoWallpaperService. If passing the source throws, the error is logged and an invalid_video
 * toast is shown instead of opening that screen.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import android.content.ComponentName;
import android.net.Uri;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.device.wallpaper.WallpaperNotifyManager;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.wallpaper2.WallpaperResultCallback;

import app.logging.ETool;

import app.navigation.NavigationHelper;

import app.device.ui.IWallPaperInterface;

import app.navigation.impl.NavigationRequest;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class SetWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoWallpaperActivity this$0;

    public SetWallpaperAction(VideoWallpaperActivity videoWallpaperActivity) {
        super(0);
        this.this$0 = videoWallpaperActivity;
    }

    @Override
    public Unit invoke() {
        VideoWallpaperActivity this$0 = this.this$0;
        Uri videoUri = VideoWallpaperActivity.getViewModel(this$0).videoUri;
        // Nothing happens until a video has been chosen and stored in the view model.
        if (videoUri != null) {
            WallpaperNotifyManager notifyManager = this$0.notifyManager;
            // The selected state of btnMute is the mute flag; the activity's mute click handler
            // toggles it.
            boolean muted = this$0.getBinding().btnMute.isSelected();
            boolean success;
            try {
                IWallPaperInterface wallpaperControl = notifyManager.service;
                // When service is null, the call is skipped and success is still set to true, so
                // the change screen opens.
                if (wallpaperControl != null) {
                    wallpaperControl.setVideoSource(videoUri, muted);
                }
                success = true;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
                success = false;
            }
            if (!success) {
                String string$default = CommonUtils.getString(R.string.invalid_video, null, 2);
                if (string$default.length() > 0) {
                    BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (currentBaseActivity != null) {
                        BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string$default, null));
                    }
                }
            } else {
                NavigationHelper navigationHelper = NavigationHelper.NONE;
                NavigationRequest createNavigation = NavigationHelper.createNavigation(this$0);
                // These are the framework's live wallpaper change action and component extra, so
                // the system screen opens directly on this app's VideoWallpaperService.
                createNavigation.intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                ComponentName componentName = new ComponentName(this$0.getPackageName(), VideoWallpaperService.class.getCanonicalName());
                createNavigation.intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
                // WallpaperResultCallback is handed the navigation's result.
                createNavigation.setCallback(WallpaperResultCallback.INSTANCE);
                createNavigation.start();
            }
        }
        return Unit.INSTANCE;
    }
}
