/*
 * Full-screen camera preview screen. onCreate passes two callbacks to
 * PermissionUtils.requestWithFallback. One shows a permission-prompt toast and finishes. The other
 * sets the content view, shows a dialog, saves the screen_brightness_mode system setting, and
 * requests the CameraX ProcessCameraProvider, which BindCameraRunnable receives on the main thread
 * once it is ready. finish passes the saved value to setScreenBrightness before closing.
 */
package com.pelnerix.etool.tool.common.mirror;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.BaseToolActivity;

import app.permission.PermissionUtils;

import kotlin.ResultKt;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlin.LazyKt;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function0;


import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.pelnerix.etool.databinding.ActivityMirrorBinding;

import androidx.viewbinding.ViewBindings;

@HostAndPathAnno(hostAndPath = "tool_common/mirror")
public final class MirrorActivity extends BaseToolActivity {
    public static final int DEFAULT_BRIGHTNESS = 0;
    public final boolean keepScreenOn = true;
    public final Lazy binding = LazyKt.lazy(new MirrorBindingInflater());
    public final int pageId;
    /**
     * Stays 0 when the system setting cannot be read, because the read failure is caught.
     */
    public int originalBrightnessMode;

    /**
     * The only required child is the viewFinder PreviewView; if it is absent, a
     * NullPointerException naming it is thrown.
     */
    final class MirrorBindingInflater extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            View inflate = MirrorActivity.this.getLayoutInflater().inflate(R.layout.activity_mirror, null, false);
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(inflate, R.id.viewFinder);
            if (previewView != null) {
                return new ActivityMirrorBinding((ConstraintLayout) inflate, previewView);
            }
            String resourceName = inflate.getResources().getResourceName(R.id.viewFinder);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        MirrorBindingInflater() {
            super(0);
        }
    }

    final class CameraStartAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            MirrorActivity mirrorActivity = MirrorActivity.this;
            // The content view is set only here, so the activity shows no layout until this
            // callback runs.
            mirrorActivity.setContentView(((ActivityMirrorBinding) mirrorActivity.binding.getValue()).root);
            CommonUtils.showMiniAppDialog(MirrorActivity.this);
            MirrorActivity mirrorActivity2 = MirrorActivity.this;
            try {
                mirrorActivity2.originalBrightnessMode = Settings.System.getInt(mirrorActivity2.getContentResolver(), "screen_brightness_mode");
            } catch (Throwable e) {
                // createFailure only wraps the throwable, and the result is discarded, so the
                // failure is swallowed and the field keeps its earlier value.
                ResultKt.createFailure(e);
            }

            // getInstance returns a future, and the listener runs on the main executor once that
            // future completes.
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(MirrorActivity.this);
            cameraProviderFuture.addListener(new BindCameraRunnable(cameraProviderFuture, MirrorActivity.this, 14), ContextCompat.getMainExecutor(MirrorActivity.this));
            return Unit.INSTANCE;
        }

        CameraStartAction() {
            super(0);
        }
    }

    final class PermissionFinishAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            String string = CommonUtils.getString(R.string.please_open_camera_permission, null, 2);
            // The toast is shown only when the string is non-empty and a current BaseActivity is
            // tracked. It is launched on the main dispatcher.
            if ((string.length() > 0 ? 1 : 0) != 0) {
                BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (activity != null) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(activity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, string, null));
                }
            }
            // Runs whether or not a toast was shown, and goes through the overridden finish, which
            // applies the saved brightness value.
            MirrorActivity.this.finish();
            return Unit.INSTANCE;
        }

        PermissionFinishAction() {
            super(0);
        }
    }

    public MirrorActivity() {
        pageId = ToolManager.instance.getIdByPath("tool_common/mirror");
    }


    @Override
    public int getToolId() {
        return pageId;
    }

    @Override
    public boolean isFullscreen() {
        return keepScreenOn;
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    public final void setScreenBrightness(int i) {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Window brightness is a fraction from 0 to 1, so values 0 to 255 are scaled by 1/255.
            // For example, 128 gives about 0.502. Any exception is swallowed.
            attributes.screenBrightness = i / 255.0f;
            window.setAttributes(attributes);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public void finish() {
        // Brightness is applied before super.finish, while the window is still available.
        setScreenBrightness(this.originalBrightnessMode);
        super.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.requestWithFallback(this, new PermissionFinishAction(), new CameraStartAction());
    }


}
