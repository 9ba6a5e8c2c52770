package com.pelnerix.etool.office.photo;

import android.net.Uri;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.picker.CropResultCallback;

import com.pelnerix.etool.R;

import eb.p_2;

import ya.h_2;

@ya.e_2(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$onCreate$5$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class PhotoCropCoroutine extends h_2 implements p_2 {
    public final IdPhotoEditActivity activity;

    public PhotoCropCoroutine(IdPhotoEditActivity activity, wa.d_2<? super PhotoCropCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object m(Object obj) {
        c.f_2.i0(obj);
        IdPhotoEditActivity activity = this.activity;
        // The current imageUri must not be null here, because toString is called on it without a
        // check.
        Uri imageUri = activity.imageUri;
        PhotoCropFailureHandler failureHandler = PhotoCropFailureHandler.instance;
        // A successful crop goes to CropResultHandler, and a failed crop shows the shared failure
        // toast.
        CropResultHandler resultHandler = new CropResultHandler(this.activity);
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        NavigationRequest createNavigation = NavigationHelper.createNavigation(activity);
        createNavigation.setPath("base/image_crop");
        createNavigation.putExtra("key_uri", imageUri.toString());
        createNavigation.setOnFailed(failureHandler);
        createNavigation.setOnResult(new CropResultCallback(resultHandler, failureHandler));
        createNavigation.enterAnim = R.anim.slide_in_bottom;
        createNavigation.navigate();
        return sa.j_2.a;
    }

    @Override
    public final wa.d_2 i(Object obj, wa.d_2 continuation) {
        return new PhotoCropCoroutine(activity, continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        wa.d_2 continuation = (wa.d_2) obj2;
        PhotoCropCoroutine coroutine = new PhotoCropCoroutine(activity, continuation);
        sa.j_2 unit = sa.j_2.a;
        coroutine.m(unit);
        return unit;
    }
}
