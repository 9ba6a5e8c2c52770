/*
 * Shows the live legacy Camera feed inside a GLSurfaceView, drawn by a VideoTextureRenderer with
 * OpenGL ES 3. Surface callbacks drive the device: creation opens it, size changes pick the
 * preview size again, and destruction releases it. Detaching from the window also releases it, and
 * setIsFront reopens it with the other facing. Every open first releases any held device, so
 * camera refers to at most one device at a time.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.wallpaper2.VideoTextureRenderer;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import java.util.List;

public final class CameraView extends GLSurfaceView implements SurfaceHolder.Callback, LifecycleObserver {

    public Camera camera;

    public VideoTextureRenderer renderer;
    /**
     * Chooses the front-facing camera when true; openCamera reads it, so change it through
     * setIsFront to reopen the device.
     */
    public boolean isFront;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // 为 GLSurfaceView 容器设置 OpenGL ES 的版本为 3.0
        setEGLContextClientVersion(3);
        renderer = new VideoTextureRenderer(getContext());
        setPreserveEGLContextOnPause(true);
        // 绑定渲染器类
        setRenderer(renderer);
        // 持续渲染
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        renderer.recreateSurfaceTexture();
    }

    public final void openCamera() {
        // Releasing first means switching the facing never keeps two devices open at once.
        releaseCamera();
        try {
            Camera opened = Camera.open(cameraIdFacing(isFront));
            // Because of this 90-degree rotation, updatePreviewSize compares sizes with width and
            // height swapped.
            opened.setDisplayOrientation(90);
            opened.setPreviewDisplay(getHolder());
            camera = opened;
            // Before layout gives the view a width this changes nothing, and onLayout or
            // surfaceChanged repeat it later.
            updatePreviewSize();
            if (camera != null) camera.startPreview();
        } catch (Exception e) {
            // On any failure it logs the error, shows the camera-in-use toast through the current
            // activity on the main dispatcher, and finishes the host when the context is an
            // Activity.
            ETool.INSTANCE.logError(e);
            String msg = CommonUtils.getString(R.string.camera_is_using, null, 2);
            if (!(msg.length() == 0)) {
                BaseActivity act = ActivityTracker.INSTANCE.currentBaseActivity();
                if (act != null) kotlinx.coroutines.BuildersKt.launch(act, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(act, msg, null));
            }
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * The id of the first camera that faces the front or the back, or 0 when none does: camera
     * ids need not equal the facing constants.
     */
    public static int cameraIdFacing(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Ids are scanned in order, so the lowest matching id wins: with the back camera at 0 and
        // front cameras at 1 and 2, front gives 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    public final void updatePreviewSize() {
        try {
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            if (parameters == null) {
                return;
            }
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // View height over width is compared with preview width over height. With a width of 0
            // this is Infinity or NaN, no size passes the test below, and the method returns with
            // nothing set.
            float ratio = getHeight() * 1f / getWidth();
            // Starting the minimum at ratio means a size is taken only if its difference is below
            // ratio, and on a tie the earlier size stays. Example: a 1080x2340 view gives 2.167;
            // 1920x1080 gives 1.778, a difference of 0.389, and a later 1280x720 with the same
            // difference does not replace it.
            float minRatio = ratio;

            // 选取宽高比与视图最接近的预览尺寸，完全一致时直接采用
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
            // The renderer is updated only when setParameters did not throw.
            if (renderer != null) renderer.setViewSize(getWidth(), getHeight());
            if (renderer != null) renderer.setVideoSize(bestSize.width, bestSize.height, 0);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
    }

    /**
     * When nothing is held this does nothing, so any lifecycle point may call it.
     */
    public final void releaseCamera() {
        if (camera != null) camera.stopPreview();
        if (camera != null) camera.release();
        camera = null;
    }

    @Override
    public void onDetachedFromWindow() {
        releaseCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updatePreviewSize();
    }

    /**
     * Reopens at once, so the switch takes effect without waiting for a surface callback.
     */
    public final void setIsFront(boolean front) {
        isFront = front;
        openCamera();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        updatePreviewSize();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }
}
