/*
 * Binds the front camera's preview to the mirror screen once the camera provider future completes.
 * run() routes a new Preview to the view finder's surface provider. It then clears whatever the
 * provider had bound and binds the preview to the activity's lifecycle, so the camera follows the
 * screen's start and stop.
 */
package com.pelnerix.etool.tool.common.mirror;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import com.pelnerix.etool.databinding.ActivityMirrorBinding;

/**
 * Runs once the camera provider is ready: shows the front camera's preview in the mirror's view
 * finder for as long as the screen lives.
 */
public final class BindCameraRunnable implements Runnable {

    public final ListenableFuture<ProcessCameraProvider> future;
    public final MirrorActivity activity;
    public final int kind;

    public BindCameraRunnable(ListenableFuture<ProcessCameraProvider> future, MirrorActivity activity, int kind) {
        this.future = future;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProcessCameraProvider cameraProvider;
        try {
            // get() blocks until the provider is ready. Runnable.run cannot throw checked
            // exceptions, so any failure or interruption is rethrown unchecked.
            cameraProvider = future.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((ActivityMirrorBinding) activity.binding.getValue()).viewFinder.getSurfaceProvider());
        // Unbinds every earlier use case, so a repeated run starts from an empty provider before
        // the single preview is bound.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_FRONT_CAMERA, preview);
    }
}
