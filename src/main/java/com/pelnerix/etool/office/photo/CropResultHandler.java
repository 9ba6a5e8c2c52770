/*
 * Receives a cropped image's Uri and the chosen aspect ratio and stores both on the edit activity.
 * It then shows the ratio's description, reprocesses the image, resets the color selection to
 * index 0 and refreshes the color list.
 */
package com.pelnerix.etool.office.photo;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.base.crop.CropImageActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CropResultHandler extends Lambda implements Function2 {
    public final IdPhotoEditActivity activity;

    public CropResultHandler(IdPhotoEditActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        final CropImageActivity.AspectRatio aspectRatio = (CropImageActivity.AspectRatio) obj2;
        final IdPhotoEditActivity activity = this.activity;
        // Stored first so that a later crop request, which reads imageUri, starts from this
        // result.
        activity.imageUri = uri;
        activity.sizeSpec = aspectRatio;
        activity.getBinding().tvDescription.setText(aspectRatio.getDescription());
        activity.processImage(uri);
        // The selection goes back to index 0 after reprocessing, and the adapter is then told to
        // refresh.
        activity.selectedIndex = 0;
        activity.getColorAdapter().notifyChanged(RecyclerView.NO_POSITION, RecyclerView.NO_POSITION, null);
        return kotlin.Unit.INSTANCE;
    }
}
