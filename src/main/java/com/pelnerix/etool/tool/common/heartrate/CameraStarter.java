/*
 * Binds back-camera preview and analysis use cases to HeartRateActivity's lifecycle, keeps the
 * analysis and the bound Camera on the activity, and switches the torch on. It must run only after
 * providerFuture has completed. Frames go to a CallbackAdapter built from the activity and kind.
 */
package com.pelnerix.etool.tool.common.heartrate;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executors;

import p.CallbackAdapter;

/**
 * Runs once the camera provider is ready: binds the back camera's preview and frame analysis to the
 * heart-rate screen and turns the torch on, so a fingertip over the lens shows the pulse; the
 * analysis frames go to the beat detection in p.CallbackAdapter.
 */
public final class CameraStarter implements Runnable {

    public final ListenableFuture<ProcessCameraProvider> providerFuture;
    public final HeartRateActivity activity;
    public final int kind;

    public CameraStarter(ListenableFuture<ProcessCameraProvider> providerFuture, HeartRateActivity activity, int kind) {
        this.providerFuture = providerFuture;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProcessCameraProvider cameraProvider;
        try {
            // Any failure of the provider future is rethrown as unchecked, so the run stops before
            // anything is bound.
            cameraProvider = providerFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(activity.getBinding().viewFinder.getSurfaceProvider());
        // Frames that arrive while the analyzer is busy are dropped in favour of the newest, so
        // analysis never queues behind the camera.
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        // Each frame goes to the beat detection (p.CallbackAdapter.analyze) on a thread of its own.
        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new CallbackAdapter(activity, kind));
        activity.cameraSettings = analysis;
        // Clears use cases bound earlier, so running again replaces them instead of adding more.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        activity.cameraHolder = camera;
        // Torch control comes from the bound camera, so this must follow bindToLifecycle.
        camera.getCameraControl().enableTorch(true);
    }
}
