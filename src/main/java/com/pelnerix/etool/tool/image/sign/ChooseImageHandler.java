/*
 * Hands a Uri chosen in the image picker to a coroutine started on the image-sign activity, where
 * ImageCallbackLambda processes it. Only a failure to start that coroutine is handled here: it is
 * logged, and a localized message is shown on whichever activity ActivityTracker reports as
 * current.
 */
package com.pelnerix.etool.tool.image.sign;

import android.net.Uri;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import imagesign.ImageCallbackLambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;

// Loads the picked image; on failure shows a toast on the current activity.
public final class ChooseImageHandler extends Lambda implements Function1 {
    public final ImageSignActivity activity;

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ImageSignActivity imageSignActivity = this.activity;
        try {
            // EmptyCoroutineContext adds nothing, so the job runs with the activity's own scope
            // context. Exceptions thrown later inside the coroutine go to that scope, not to the
            // catch below.
            BuildersKt.launch(imageSignActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ImageCallbackLambda(imageSignActivity, uri).run(continuation));
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            e.printStackTrace();
            String string$default = CommonUtils.getString(R.string.choose_image_failed, null, 2);
            // A blank resource string means there is nothing to show, so the toast step is
            // skipped.
            if ((string$default.length() > 0 ? 1 : 0) != 0) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    CoroutineDispatcher mainCoroutineDispatcher = MainDispatcherLoader.dispatcher;
                    // The toast job is dispatched on the main dispatcher, because views may only
                    // be touched on the main thread and this catch can run elsewhere.
                    BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string$default, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches invoke taking the single Uri argument.
     */
    public ChooseImageHandler(ImageSignActivity imageSignActivity) {
        super(1);
        this.activity = imageSignActivity;
    }
}
