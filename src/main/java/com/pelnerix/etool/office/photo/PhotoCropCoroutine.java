/*
 * Coroutine body that opens the image-crop route for the edit activity's current imageUri and
 * routes the outcome back. A result goes through CropResultCallback to CropResultHandler, which
 * updates the activity; failures go to the shared PhotoCropFailureHandler. create and invoke each
 * build a fresh instance for the given continuation, and invoke then runs the body at once because
 * it has no suspension points.
 */
package com.pelnerix.etool.office.photo;

import android.net.Uri;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.picker.CropResultCallback;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$onCreate$5$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class PhotoCropCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IdPhotoEditActivity activity;

    public PhotoCropCoroutine(IdPhotoEditActivity activity, kotlin.coroutines.Continuation<? super PhotoCropCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any navigation
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        IdPhotoEditActivity activity = this.activity;
        // Must be set beforehand, because toString on a null imageUri would throw.
        Uri imageUri = activity.imageUri;
        PhotoCropFailureHandler failureHandler = PhotoCropFailureHandler.instance;
        CropResultHandler resultHandler = new CropResultHandler(this.activity);
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        NavigationRequest createNavigation = NavigationHelper.createNavigation(activity);
        createNavigation.setPath("base/image_crop");
        createNavigation.putExtra("key_uri", imageUri.toString());
        createNavigation.setOnFailed(failureHandler);
        // The failure handler is passed twice: once for navigation failure and once inside the
        // result callback.
        createNavigation.setOnResult(new CropResultCallback(resultHandler, failureHandler));
        createNavigation.enterAnim = R.anim.slide_in_bottom;
        createNavigation.navigate();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PhotoCropCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation is used.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        PhotoCropCoroutine coroutine = new PhotoCropCoroutine(activity, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body right away on the calling thread, then returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
