/*
 * Bound service that exposes IWallPaperInterface to other components. Calls on its binder write
 * the video source, mute flag and camera side into AppSettings. A new video source also restarts
 * playback on the running VideoWallpaperService engine, if there is one. The two flags are static
 * and volatile, so every thread in the process sees the latest value, including binder threads.
 */
package com.pelnerix.etool.tool.device.wallpaper;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import app.device.ui.IWallPaperInterface;
import app.storage.AppSettings;
import app.storage.BooleanPref;
import app.storage.StringPref;

import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperService;

/**
 * Joins the wallpaper screens to the running live wallpapers: it keeps which of them runs and
 * passes a new video source or camera side on to them.
 */
public final class WallPaperAliveService extends Service {
    public static volatile boolean transparentRunning;
    public static volatile boolean videoRunning;

    public final IWallPaperInterface.Stub binder = new IWallPaperInterface.Stub() {
        @Override
        public void reset() {
            // reset is the only place in this file that writes the running flags, and it clears
            // both.
            transparentRunning = false;
            videoRunning = false;
        }

        @Override
        public void setVideoSource(Uri uri, boolean isMute) {
            // A null uri is stored as an empty string.
            AppSettings settings = AppSettings.INSTANCE;
            ((StringPref) AppSettings.videoWallpaperPath$delegate).setValue(settings, AppSettings.$$delegatedProperties[14], uri == null ? "" : uri.toString());
            settings.setMute(isMute);
            // engine is a static field that is null while no video wallpaper engine exists. In
            // that case the new source is only stored.
            VideoWallpaperService.WallpaperEngine engine = VideoWallpaperService.engine;
            if (engine != null) {
                engine.startPlayback();
            }
        }

        @Override
        public void setTransparentMode(boolean isFrontCamera) {
            ((BooleanPref) AppSettings.isFrontCamera$delegate).setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[16], isFrontCamera);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same stub instance.
        return binder;
    }
}
