/*
 * Coroutine body run when photo processing fails. It hides the loading indicator, logs the error,
 * shows a failure toast on the tracked activity when possible, then finishes the edit activity.
 * create and invoke each build a fresh instance with the same activity and error, and invoke runs
 * the body at once because it never suspends.
 */
package com.pelnerix.etool.office.photo;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;


import kotlin.coroutines.jvm.internal.SuspendLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$init$onFailed$1$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class PhotoProcessFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IdPhotoEditActivity activity;

    public final Throwable error;

    public PhotoProcessFailedCoroutine(IdPhotoEditActivity activity, Throwable error, kotlin.coroutines.Continuation<? super PhotoProcessFailedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any cleanup.
        kotlin.ResultKt.throwOnFailure(obj);
        // Loading is dismissed before the toast is shown and before the activity finishes.
        activity.dismissLoading();
        ETool.INSTANCE.logError(error);
        String message = CommonUtils.getString(R.string.id_photo_process_failed, null, 2);
        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            // This local shadows the field only inside the if block; the toast goes to the tracked
            // activity, which may not be the one being finished.
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                kotlinx.coroutines.BuildersKt.launch(activity, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, message, null));
            }
        }
        // This refers to the field again, so the edit activity closes whether or not a toast was
        // shown.
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PhotoProcessFailedCoroutine(activity, error, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation is used.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        PhotoProcessFailedCoroutine coroutine = new PhotoProcessFailedCoroutine(activity, error, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
