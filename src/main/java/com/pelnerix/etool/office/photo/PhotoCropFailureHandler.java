/*
 * Shows a crop-failed toast on the currently tracked activity and ignores the value it receives.
 * Nothing is shown if the string is empty or no activity is tracked.
 */
package com.pelnerix.etool.office.photo;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;


public final class PhotoCropFailureHandler extends Lambda implements Function1 {

    public PhotoCropFailureHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        String message = CommonUtils.getString(R.string.id_photo_crop_failed,null, 2);
        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                // The toast runs on the main dispatcher, using the tracked activity as its scope.
                kotlinx.coroutines.BuildersKt.launch(activity, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, message, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stateless single instance, shared by crop requests as their failure callback.
     */
    public static final PhotoCropFailureHandler instance = new PhotoCropFailureHandler();
}
