/*
 * Camera preview screen from which the user makes the camera feed the live wallpaper. onCreate
 * goes through PermissionUtils.requestWithFallback. Its setup callback checks for a camera feature
 * and at least one camera id, then sets the layout, wires the set, back, flip and favourite
 * buttons, runs markFavouriteSelected and binds the wallpaper service; any failed check toasts and
 * finishes. isFrontCamera is shared by the flip and set handlers. onPause frees the preview camera
 * and onDestroy unbinds the service.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;

import app.base.BaseActivity;
import app.logging.ETool;
import app.permission.PermissionUtils;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.tool.device.wallpaper.WallpaperNotifyManager;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.ActivityTransparentWallpaperBinding;

@HostAndPathAnno(hostAndPath = "tool_device/transparent_wallpaper")
public final class TransparentWallpaperActivity extends BaseActivity {
    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    public boolean getAllowsTranslucency() { return true; }

    /**
     * Inflated on first access and reused after that. onPause may inflate it even after an early
     * finish, which does no harm because releaseCamera does nothing without a camera.
     */
    public final Lazy<ActivityTransparentWallpaperBinding> binding = kotlin.LazyKt.lazy(() -> ActivityTransparentWallpaperBinding.inflate(getLayoutInflater()));

    public final ActivityTransparentWallpaperBinding getBinding() {
        return binding.getValue();
    }

    public final WallpaperNotifyManager notifyManager = new WallpaperNotifyManager(this);
    /**
     * -1 means no camera with that facing was seen; onCreate only checks whether both stayed -1.
     */
    public int backCameraId = -1, frontCameraId = -1;
    /**
     * Starts false, matching CameraView's default of the back camera.
     */
    public boolean isFrontCamera;

    public final int pageId = ToolManager.INSTANCE.getIdByPath("tool_device/transparent_wallpaper");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.requestWithFallback(this,
            () -> {
                String msg = CommonUtils.getString(R.string.please_open_camera_permission, null, 2);
                if (!(msg.length() == 0)) {
                    BaseActivity act = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (act != null)
                        kotlinx.coroutines.BuildersKt.launch(act, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(act, msg, null));
                }
                finish();
                return Unit.INSTANCE;
            },
            () -> {
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    String msg = CommonUtils.getString(R.string.has_not_camera, null, 2);
                    if (!(msg.length() == 0)) {
                        BaseActivity act = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (act != null)
                            kotlinx.coroutines.BuildersKt.launch(act, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(act, msg, null));
                    }
                    finish();
                    return Unit.INSTANCE;
                }

                initCameraId();
                if (backCameraId == -1 && frontCameraId == -1) {
                    String msg = CommonUtils.getString(R.string.has_not_camera, null, 2);
                    if (!(msg.length() == 0)) {
                        BaseActivity act = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (act != null)
                            kotlinx.coroutines.BuildersKt.launch(act, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(act, msg, null));
                    }
                    finish();
                    return Unit.INSTANCE;
                }

                // The layout, and with it the CameraView whose surface callbacks open the camera,
                // is installed only after every check passes.
                setContentView(getBinding().getRoot());
                ViewClickUtils.setClickWithDelay(getBinding().btnSet, 0L,
                    new OverlayPermissionClickHandler(this), 1);
                ViewClickUtils.setClickWithDelay(getBinding().btnBack, 0L,
                    new BackClickHandler(this), 1);
                ViewClickUtils.setClickWithDelay(getBinding().btnRevert, 0L,
                    new FrontCameraToggleHandler(this), 1);
                // Launches markFavouriteSelected as a coroutine in this activity's scope before
                // the favourite button's handler is attached.
                kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TransparentWallpaperStateSuspendKt.markFavouriteSelected(this, continuation));
                ViewClickUtils.setClickWithDelay(getBinding().btnFavourite, 0L,
                    new ToggleSelectedAction(this), 1);
                notifyManager.bindWallpaperService();
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * For each facing it keeps the last index that reports it, so front cameras at 1 and 2 give
     * frontCameraId 2; other facings are ignored.
     */
    private void initCameraId() {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            switch (cameraInfo.facing) {
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    frontCameraId = i;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    backCameraId = i;
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unbindService throws IllegalArgumentException for a connection that was never bound,
            // for example after an early finish in onCreate, so the error is logged and does not
            // crash.
            notifyManager.context.unbindService(notifyManager.connection);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Frees the camera whenever the screen leaves the foreground; CameraView opens it again
        // only on surface creation or setIsFront.
        getBinding().cameraView.releaseCamera();
        super.onPause();
    }
	
}
