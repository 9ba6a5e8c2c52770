/*
 * Live wallpaper service that plays the stored video through OpenGL on the wallpaper surface. Each
 * engine builds a GLSurfaceView that draws on the engine's own surface, attaches a
 * VideoTextureRenderer, and drives a VideoPlayer from the URI and mute flag kept in AppSettings.
 * Playback starts when the surface is created or becomes visible, and the player is released when
 * the surface is hidden or destroyed. releasePlayer keeps the position in savedPosition so that
 * the next start continues from it.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.pelnerix.etool.tool.device.wallpaper.WallPaperAliveService;

import app.base.BaseApplication;

import app.wallpaper2.BaseVideoRenderer;
import app.wallpaper2.VideoTextureRenderer;

import app.logging.ETool;

import media.VideoPlayer;

import app.storage.AppSettings;
import app.storage.BooleanPref;
import app.storage.StringPref;

import java.io.IOException;

public final class VideoWallpaperService extends WallpaperService {

    /**
     * Set to the most recently created engine in its onCreate and cleared when the service is
     * destroyed; when several engines exist, only the last one is held.
     */
    public static WallpaperEngine engine;

    public final class WallpaperEngine extends WallpaperService.Engine {

        public WallpaperGLSurfaceView glSurfaceView;

        public BaseVideoRenderer renderer;

        public VideoPlayer player;

        /**
         * Playback position in milliseconds that the next start passes to play; it stays 0 until a
         * prepared player has been released.
         */
        public int savedPosition;

        public WallpaperEngine() {
            super();
        }

        /**
         * Builds the GL view with an OpenGL ES 3 context and keeps the EGL context across the
         * onPause and onResume calls made in onVisibilityChanged. Render mode 1 is continuous
         * rendering. Any failure is logged, and renderer can stay null, which onVisibilityChanged
         * checks.
         */
        public final void initGlSurfaceView() {
            try {
                VideoWallpaperService videoWallpaperService = VideoWallpaperService.this;
                this.glSurfaceView = new WallpaperGLSurfaceView(videoWallpaperService);
                this.glSurfaceView.setEGLContextClientVersion(3);
                this.renderer = new VideoTextureRenderer(videoWallpaperService);
                this.glSurfaceView.setPreserveEGLContextOnPause(true);
                this.glSurfaceView.setRenderer(this.renderer);
                this.glSurfaceView.setRenderMode(1);
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        public final Uri getVideoUri() {
            AppSettings appSettings = AppSettings.INSTANCE;
            // A stored empty path parses to an empty Uri, which startPlayback treats as having no
            // video.
            return Uri.parse((String) ((StringPref) AppSettings.videoWallpaperPath$delegate).getValue(appSettings, AppSettings.$$delegatedProperties[14]));
        }

        /**
         * Returns true only when a new player was created and asked to play. It first releases the
         * old player, saving its position, and then reads the video size. Because updateVideoSize
         * runs before the empty-URI check, a failure while reading metadata also ends in false
         * through the catch.
         */
        public final boolean startPlayback() {
            releasePlayer();
            try {
                updateVideoSize();
                if (getVideoUri().toString().length() == 0) {
                    return false;
                }
                VideoPlayer mPlayer = new VideoPlayer();
                BaseVideoRenderer baseVideoRenderer = this.renderer;
                if (baseVideoRenderer != null) {
                    baseVideoRenderer.attachPlayer(mPlayer);
                }
                AppSettings appSettings = AppSettings.INSTANCE;
                mPlayer.setMuted((Boolean) ((BooleanPref) AppSettings.isMute$delegate).getValue(appSettings, AppSettings.$$delegatedProperties[15]));
                // Starts from savedPosition. For example, a wallpaper hidden at 12000 ms and shown
                // again continues at 12000 instead of restarting.
                VideoPlayer.play$default(mPlayer, getVideoUri(), this.savedPosition, false, 4);
                // Assigned only after play returns; if play throws, player stays null, as
                // releasePlayer left it.
                this.player = mPlayer;
                return true;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
                return false;
            }
        }

        /**
         * Releases any player, also one still preparing or paused; savedPosition is kept for one
         * not yet prepared.
         */
        public final void releasePlayer() {
            try {
                VideoPlayer myPlayer = this.player;
                if (myPlayer != null) {
                    VideoPlayer myPlayer2 = this.player;
                    // Position is read only from a prepared player; otherwise the saved one stays.
                    if (myPlayer2 != null && myPlayer2.prepared) this.savedPosition = myPlayer2.getMediaPlayer().getCurrentPosition();
                    VideoPlayer myPlayer3 = this.player;
                    if (myPlayer3 != null) {
                        try {
                            if (myPlayer3.prepared) {
                                myPlayer3.state = 0;
                                myPlayer3.getMediaPlayer().stop();
                            }
                        } catch (Exception e) {
                            ETool.INSTANCE.logError(e);
                        }
                    }
                    VideoPlayer videoPlayer = this.player;
                    if (videoPlayer != null) {
                        // Release runs for every player, prepared or not, and the field is then
                        // set to null, so a second call does nothing.
                        videoPlayer.release();
                    }
                    this.player = null;
                }
            } catch (Exception e2) {
                ETool.INSTANCE.logError(e2);
            }
        }

        /**
         * Reads three metadata keys, parses each as an int with 0 when the key is absent, and
         * passes the results to the renderer's setVideoSize. Integer.parseInt throws on
         * non-numeric text; that error and any setDataSource failure propagate to startPlayback.
         */
        public final void updateVideoSize() throws IOException {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(BaseApplication.getInstance(), getVideoUri());
            String metadata = retriever.extractMetadata(24);
            int i = 0;
            int degree = metadata == null ? 0 : Integer.parseInt(metadata);
            String metadata2 = retriever.extractMetadata(18);
            int videoWidth = metadata2 == null ? 0 : Integer.parseInt(metadata2);
            String metadata3 = retriever.extractMetadata(19);
            if (metadata3 != null) {
                i = Integer.parseInt(metadata3);
            }
            retriever.release();
            BaseVideoRenderer baseVideoRenderer = this.renderer;
            if (baseVideoRenderer != null) {
                baseVideoRenderer.setVideoSize(videoWidth, i, degree);
            }
        }

        /**
         * Persists the flag first so later startPlayback calls pick it up, then applies it to any
         * live player.
         */
        public final void setMuted(boolean muted) {
            try {
                AppSettings.INSTANCE.setMute(muted);
                VideoPlayer videoPlayer = this.player;
                if (videoPlayer != null) {
                    videoPlayer.setMuted(muted);
                }
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        /**
         * A GLSurfaceView that is never added to a window. getHolder returns the engine's surface
         * holder, so the GL thread draws on the wallpaper surface. Because no window ever detaches
         * the view, detach calls onDetachedFromWindow directly to stop the render thread.
         */
        public final class WallpaperGLSurfaceView extends GLSurfaceView {
            public WallpaperGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                SurfaceHolder surfaceHolder = WallpaperEngine.this.getSurfaceHolder();
                return surfaceHolder;
            }

            public final void detach() {
                onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            try {
                super.onCreate(surfaceHolder);
                setTouchEventsEnabled(false);
                AppSettings.INSTANCE.setLastWallpaperType(0);
                WallPaperAliveService.videoRunning = true;
                VideoWallpaperService.engine = this;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                super.onSurfaceCreated(surfaceHolder);
                this.player = new VideoPlayer();
                initGlSurfaceView();
                int mWidth = surfaceHolder.getSurfaceFrame().width();
                int mHeight = surfaceHolder.getSurfaceFrame().height();
                BaseVideoRenderer baseVideoRenderer = this.renderer;
                if (baseVideoRenderer != null) {
                    baseVideoRenderer.setViewSize(mWidth, mHeight);
                }
                startPlayback();
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            try {
                super.onSurfaceChanged(surfaceHolder, format, width, height);
                BaseVideoRenderer baseVideoRenderer = this.renderer;
                if (baseVideoRenderer != null) {
                    baseVideoRenderer.setViewSize(width, height);
                }
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            try {
                super.onVisibilityChanged(visible);
                // A null renderer means initGlSurfaceView failed; in that case visibility changes
                // are ignored.
                if (this.renderer != null) {
                    if (visible) {
                        // The steps mirror each other on show and hide: the GL view resumes before
                        // playback starts, and the player is released before the GL view pauses.
                        this.glSurfaceView.onResume();
                        startPlayback();
                    } else {
                        releasePlayer();
                        this.glSurfaceView.onPause();
                    }
                }
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            try {
                // The player is released before the GL view detaches and before super runs, while
                // the surface still exists.
                releasePlayer();
                this.glSurfaceView.detach();
                super.onSurfaceDestroyed(holder);
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        try {
            // Reverses the shared state that engine onCreate set, including the engine field and
            // videoRunning.
            engine = null;
            AppSettings.INSTANCE.setLastWallpaperType(-1);
            WallPaperAliveService.videoRunning = false;
            super.onDestroy();
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
    }
}
