/*
 * Live wallpaper that draws the camera feed on the wallpaper surface. Each PreviewEngine pairs a
 * GLSurfaceView, whose holder is redirected to the engine's own surface, with a
 * VideoTextureRenderer and a legacy Camera picked from the saved front-camera setting. Surface
 * creation builds the GL view and opens the camera. Visibility changes resume or pause GL and open
 * or release the camera, and surface destruction releases both. A failed open is retried on the
 * main thread. Engine creation and service destruction record the running state in AppSettings,
 * WallPaperAliveService and the static engine field.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.logging.ETool;
import app.storage.AppSettings;
import app.wallpaper2.VideoTextureRenderer;

import com.pelnerix.etool.tool.device.wallpaper.WallPaperAliveService;

import java.util.List;


public final class TransparentWallpaperService extends WallpaperService {
    /**
     * Set by PreviewEngine.onCreate and cleared in the service's onDestroy.
     */
    public static PreviewEngine engine;

    @Override
    public void onDestroy() {
        try {
            engine = null;
            AppSettings.INSTANCE.setLastWallpaperType(-1);
            WallPaperAliveService.transparentRunning = false;
            super.onDestroy();
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new PreviewEngine();
    }


    public final class PreviewEngine extends Engine {
        public Camera camera;
        /**
         * Consecutive failed opens; reset on success and after the tenth retry.
         */
        public int retryCount;
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One shared Runnable instance, so removeCallbacks can cancel whichever retry is pending.
         */
        public final Runnable retryRunnable = this::openCamera;

        public final void openCamera() {
            try {
                // 先移除 Handler 回调，防止重复延迟
                handler.removeCallbacks(retryRunnable);
                // 释放摄像头资源
                releaseCamera();

                // 根据设置打开前置或后置摄像头
                Camera opened = Camera.open(
                    CameraView.cameraIdFacing(AppSettings.INSTANCE.isFrontCamera())
                );
                // Stored right after open so that, if a later step throws, the next retry's
                // releaseCamera still frees this device.
                camera = opened;

                // 设置屏幕方向
                opened.setDisplayOrientation(90);

                // 设置预览显示
                opened.setPreviewDisplay(glView == null ? null : glView.getHolder());

                // 更新预览尺寸
                updatePreviewSize();

                // 开始预览
                if (camera != null) camera.startPreview();

                // 重置重试次数
                retryCount = 0;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
                e.printStackTrace();
                // 限制最多重试 10 次
                if (retryCount < 10) {
                    // With 300 ms spacing this allows the first try plus up to ten retries, about
                    // three seconds. After that the count resets, so the next visibility or
                    // surface event starts a fresh series.
                    retryCount++;
                    handler.postDelayed(retryRunnable, 300);
                } else {
                    // 达到最大重试次数，重置计数
                    retryCount = 0;
                }
            }
        }

        /**
         * Both stay null until onSurfaceCreated calls setupGlView; onVisibilityChanged uses a null
         * renderer to skip work before then.
         */
        public PreviewGlSurfaceView glView;
        public VideoTextureRenderer renderer;

        public final void setupGlView() {
            // Built with the service as context and not attached to any window; its getHolder
            // override makes GLSurfaceView render into the wallpaper surface.
            glView = new PreviewGlSurfaceView(TransparentWallpaperService.this);
            glView.setEGLContextClientVersion(3);
            renderer = new VideoTextureRenderer(TransparentWallpaperService.this);
            if (glView != null) glView.setPreserveEGLContextOnPause(true);
            if (glView != null) glView.setRenderer(renderer);
            if (glView != null) glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            final int width = getSurfaceHolder().getSurfaceFrame().width();
            final int height = getSurfaceHolder().getSurfaceFrame().height();
            if (renderer != null) renderer.setViewSize(width, height);
        }

        /**
         * If stopPreview or release throws, the error is logged and camera is not cleared.
         */
        public final void releaseCamera() {
            try {
                if (camera != null) camera.stopPreview();
                if (camera != null) camera.release();
                camera = null;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        /**
         * Same selection as CameraView.updatePreviewSize, measured against the wallpaper surface
         * frame. It has no catch of its own, so its errors reach openCamera's retry logic.
         */
        public final void updatePreviewSize() {
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            if (parameters == null) {
                return;
            }
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Example: a 1080x2400 frame gives 2.222. A 1920x1080 size (1.778) differs by 0.444
            // and is kept unless a closer or exact ratio follows.
            float ratio = getSurfaceHolder().getSurfaceFrame().height() * 1f / getSurfaceHolder().getSurfaceFrame().width();
            float minRatio = ratio;
            // 选取宽高比与壁纸表面最接近的预览尺寸，完全一致时直接采用
            Camera.Size bestSize = null;
            for (Camera.Size s : previewSizes) {
                float r = s.width * 1F / s.height;
                float r1 = Math.abs(r - ratio);
                if (r1 < minRatio) {
                    minRatio = r1;
                    bestSize = s;
                }
                if (ratio == r) {
                    bestSize = s;
                    break;
                }
            }

            if (bestSize == null) {
                return;
            }
            parameters.setPreviewSize(bestSize.width, bestSize.height);
            parameters.setPictureSize(bestSize.width, bestSize.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            if (camera != null) camera.setParameters(parameters);
            // The view size is not passed here; setupGlView and onSurfaceChanged supply it.
            if (renderer != null) renderer.setVideoSize(bestSize.width, bestSize.height, 0);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            try {
                super.onVisibilityChanged(visible);
                // A null renderer means the surface was not created yet, so there is no GL view to
                // resume or pause.
                if (renderer == null) return;
                if (visible) {
                    openCamera();

                    if (glView != null) glView.onResume();
                } else {
                    // 停止摄像头
                    if (glView != null) glView.onPause();

                    // Cancelling pending retries stops a hidden wallpaper from reopening the
                    // camera.
                    handler.removeCallbacks(retryRunnable);
                    releaseCamera();
                }
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            try {
                super.onCreate(holder);
                // Marks this engine and the transparent wallpaper as running; the service's
                // onDestroy resets all three.
                TransparentWallpaperService.engine = this;
                AppSettings.INSTANCE.setLastWallpaperType(1);
                WallPaperAliveService.transparentRunning = true;
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                super.onSurfaceChanged(holder, format, width, height);
                if (renderer != null) renderer.setViewSize(width, height);
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            try {
                super.onSurfaceCreated(holder);
                // The GL view and renderer must exist before openCamera, which reads glView's
                // holder and updates the renderer.
                setupGlView();
                if (renderer != null) renderer.setViewSize(getSurfaceHolder().getSurfaceFrame().width(), getSurfaceHolder().getSurfaceFrame().height());
                openCamera();
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            try {
                handler.removeCallbacks(retryRunnable);
                releaseCamera();
                // Stops the GL view after the camera is freed and before the surface goes away.
                if (glView != null) glView.detach();
                super.onSurfaceDestroyed(holder);
            } catch (Exception e) {
                ETool.INSTANCE.logError(e);
            }
        }


        // 使用壁纸引擎的 SurfaceHolder 作为绘制目标的 GLSurfaceView
        public final class PreviewGlSurfaceView extends GLSurfaceView {
            public PreviewGlSurfaceView(@NonNull Context context) {
                super(context);
            }

            @NonNull
            @Override
            public SurfaceHolder getHolder() {
                SurfaceHolder surfaceHolder = PreviewEngine.this.getSurfaceHolder();
                return surfaceHolder;
            }

            public final void detach() {
                // Calls GLSurfaceView's window-detach hook, which ends its rendering thread,
                // because nothing here ever attaches this view to a window.
                onDetachedFromWindow();
            }
        }

    }
}
