/*
 * Plays a video on an OpenGL surface and keeps a renderer informed of both the view's size and the
 * video's size and rotation. setVideoPath reads the clip's metadata, hands it to sizeListener and
 * stores the path. surfaceCreated then starts that path once, and later setVideoPath calls start
 * playback themselves. The loaded flag links these steps, so player and sizeListener must be
 * assigned before the surface appears for playback and sizing to happen. When the surface goes
 * away playback is paused, and detaching from the window releases the player.
 */
package com.pelnerix.comp_content.wallpaper.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import app.logging.ETool;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import app.wallpaper2.BaseVideoRenderer;

import media.VideoPlayer;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class VideoPlayerView extends GLSurfaceView implements SurfaceHolder.Callback {

    /**
     * Becomes true the first time surfaceCreated sees a stored path. After that, setVideoPath
     * plays new paths directly instead of leaving them for the next surface.
     */
    public boolean loaded;

    public VideoPlayer player;

    public Uri videoPath;

    public BaseVideoRenderer sizeListener;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onDetachedFromWindow() {
        // The player is released only here. surfaceDestroyed only pauses, so a surface re-created
        // while the view stays attached reuses the same player.
        if (this.player != null) this.player.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reports the measured size after layout. With no listener set, nothing is reported.
        var listener = this.sizeListener;
        if (listener != null)
            listener.setViewSize(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.surfaceChanged(holder, format, width, height);
        var listener = this.sizeListener;
        if (listener != null)
            listener.setViewSize(getWidth(), getHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        var videoPath = this.videoPath;
        if (!loaded && videoPath != null) {
            var player = this.player;
            if (player != null)
                VideoPlayer.play(player, videoPath, 0, false, 6);
            // This is set even when player is null, so later surface re-creations never replay the
            // path. Only setVideoPath plays again after this.
            loaded = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // Pauses only a player that is actually playing, so an idle or already paused player is
        // left untouched.
        if (this.player != null && this.player.isPlaying()) {
            var player = this.player;
            if (player != null)
                player.pause();
        }
    }

    public final void setVideoPath(Uri path) {
        try {
            var retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), path);

            var rotate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing metadata key falls back to 0, and a non-numeric value throws into the
            // catch below. For example "90", "1920" and "1080" lead to setVideoSize(1920, 1080,
            // 90).
            var rotation = rotate == null ? 0 : Integer.parseInt(rotate);

            var widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            var width = widthText == null ? 0 : Integer.parseInt(widthText);

            var heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            var height = heightText == null ? 0 : Integer.parseInt(heightText);
            retriever.release();

            var listener = this.sizeListener;
            if (listener != null)
                listener.setVideoSize(width, height, rotation);
        } catch (Exception ex) {
            // On any failure the error is logged. A toast is then launched on the main dispatcher,
            // but only when the message is non-empty and a current activity exists.
            ETool.INSTANCE.logError(ex);
            final var errorMsg = CommonUtils.getString(R.string.invalid_video, null, 2);
            if (errorMsg.length() > 0) {
                var baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (baseActivity != null) {
                    var dispatcher = MainDispatcherLoader.dispatcher;
                    BuildersKt.launch(baseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new ToastShowJob(baseActivity, errorMsg, null));
                }
            }
        }
        // The path is stored even when reading metadata failed, so it still becomes the path that
        // gets played.
        this.videoPath = path;
        if (this.loaded) {
            var player = this.player;
            if (player != null)
                VideoPlayer.play(player, path, 0, false, 6);
        }
    }

}
