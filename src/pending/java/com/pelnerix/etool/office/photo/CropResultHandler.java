package com.pelnerix.etool.office.photo;

import android.net.Uri;

import com.pelnerix.etool.base.crop.CropImageActivity;

import eb.p_2;

import fb.j_2;

public final class CropResultHandler extends j_2 implements p_2 {
    public final IdPhotoEditActivity activity;

    public CropResultHandler(IdPhotoEditActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object g(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        final CropImageActivity.AspectRatio aspectRatio = (CropImageActivity.AspectRatio) obj2;
        final IdPhotoEditActivity activity = this.activity;
        // The uri and size spec are stored before processing starts, so processImage and later
        // steps see the new crop.
        activity.imageUri = uri;
        activity.sizeSpec = aspectRatio;
        activity.getBinding().tvDescription.setText(aspectRatio.description);
        activity.processImage(uri);
        // The selection is reset to the first color and the list is refreshed after a new crop.
        activity.selectedIndex = 0;
        activity.getColorAdapter().refresh();
        return sa.j_2.a;
    }
}
