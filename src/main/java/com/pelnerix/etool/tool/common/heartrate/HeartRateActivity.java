/*
 * Sets up a camera screen that keeps the screen on and shows no title. onCreate asks for camera
 * permission. On refusal it shows a toast on the tracked top activity and finishes. On success it
 * inflates the layout, animates in the tips text and, once the ProcessCameraProvider future
 * completes, runs CameraStarter on the main thread. Of the public camera and sample fields, only
 * cameraHolder is read here, to switch the torch off in onPause and back on in onResume.
 */
package com.pelnerix.etool.tool.common.heartrate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import com.pelnerix.etool.databinding.ActivityHeartRateBinding;
import app.permission.PermissionUtils;
import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

@HostAndPathAnno(hostAndPath = HeartRateActivity.hostAndPath)
public final class HeartRateActivity extends BaseToolActivity {
    public static final int DEFAULT_FLAG;
    public static final String hostAndPath = "tool_common/heart_rate";
    public Job analyzer;
    public final boolean keepScreenOn = true;
    /**
     * Looked up once per instance from the same route path the class annotation registers.
     */
    public final int toolId = ToolManager.INSTANCE.getIdByPath(hostAndPath);
    /**
     * Inflates on first getBinding call; each required child is checked in turn and id tracks the
     * one being checked, so a missing view's resource name goes into the NullPointerException.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<ActivityHeartRateBinding>() {
        @Override
        public ActivityHeartRateBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_heart_rate, null, false);
            int id = R.id.animateView;
            LottieAnimationView animateView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animateView);
            if (animateView != null) {
                id = R.id.maskView;
                HeartRateMaskView maskView = (HeartRateMaskView) ViewBindings.findChildViewById(view, R.id.maskView);
                if (maskView != null) {
                    id = R.id.tv_progress;
                    TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_progress);
                    if (tvProgress != null) {
                        id = R.id.tv_result;
                        TextView tvResult = (TextView) ViewBindings.findChildViewById(view, R.id.tv_result);
                        if (tvResult != null) {
                            id = R.id.tv_tips;
                            TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                            if (tvTips != null) {
                                id = R.id.viewFinder;
                                PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                if (viewFinder != null) {
                                    return new ActivityHeartRateBinding((ConstraintLayout) view, animateView, maskView, tvProgress,
                                            tvResult, tvTips, viewFinder);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public final List<Long> samples = new ArrayList<>();
    public final LinkedList<Integer> cacheData = new LinkedList<>();

    public ImageAnalysis cameraSettings;
    public Camera cameraHolder;
    public boolean firstFrame = true;

    /**
     * The first call inflates the layout; here that happens only on the permission-granted path.
     */
    public final ActivityHeartRateBinding getBinding() {
        return (ActivityHeartRateBinding) binding.getValue();
    }


    @Override
    public int getToolId() {
        return toolId;
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public boolean keepScreenOn() {
       return keepScreenOn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first function handles refusal and the second success; the content view is set only
        // on success.
        PermissionUtils.requestWithFallback(this,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String message = CommonUtils.getString(R.string.please_open_camera_permission, null, 2);
                        // An empty message skips the toast, but the activity still finishes.
                        if (message.length() > 0) {
                            // The toast is launched on the main dispatcher from the tracked top
                            // BaseActivity; if none is tracked, no toast shows.
                            BaseActivity topActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                            if (topActivity != null) {
                                kotlinx.coroutines.BuildersKt.launch(topActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(topActivity, message, null));
                            }
                        }
                        finish();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //权限申请成功
                        int flag = DEFAULT_FLAG;
                        // Views from the binding are attached only from this point on.
                        setContentView(getBinding().root);
                        ViewUtils.popIn(getBinding().tvTips, 0L, false, null, null, 15);
                        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(HeartRateActivity.this);
                        CameraStarter starter = new CameraStarter(providerFuture, HeartRateActivity.this, 12);
                        Executor executor = ContextCompat.getMainExecutor(HeartRateActivity.this);
                        // CameraStarter runs on the main thread once the provider future
                        // completes.
                        providerFuture.addListener(starter, executor);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does nothing while cameraHolder is null; otherwise the torch goes off whenever the
        // screen leaves the foreground.
        if (cameraHolder != null) {
            androidx.camera.core.CameraControl pc = cameraHolder.getCameraControl();
            if (pc != null) {
                pc.enableTorch(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the torch back on when resuming, but only if cameraHolder has already been set.
        if (cameraHolder != null) {
            androidx.camera.core.CameraControl pc = cameraHolder.getCameraControl();
            if (pc != null) {
                pc.enableTorch(true);
            }
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
