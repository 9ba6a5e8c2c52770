/*
 * Receives the picked Uri for the image-round screen and starts LoadImageCoroutine.loadImage with
 * it in a coroutine on the activity's scope. If starting that coroutine throws, the error is
 * printed and logged. The choose_image_failed message is then toasted on the activity that
 * ActivityTracker reports as current.
 */
package com.pelnerix.etool.tool.image.round;

import android.net.Uri;

import app.base.BaseActivity;

import com.pelnerix.etool.base.manager.ActivityTracker;

import app.imageround.LoadImageCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.logging.ETool;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class RoundUriHandler extends Lambda implements Function1 {
    /**
     * Screen the picked image is loaded for; fixed at construction.
     */
    public final ImageRoundActivity activity;

    @Override
    public Object invoke(Object it) {
        Uri it2 = (Uri) it;
        ImageRoundActivity imageRoundActivity = this.activity;
        int i = ImageRoundActivity.DEFAULT_MODE;
        // The catch only covers exceptions thrown while launch starts the coroutine; a failure
        // inside loadImage surfaces in the coroutine, not here.
        try {
            kotlinx.coroutines.BuildersKt.launch(imageRoundActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoadImageCoroutine.INSTANCE.loadImage(imageRoundActivity, it2, c));
        } catch (Exception e) {
            e.printStackTrace();
            ETool.INSTANCE.logError(e);
            String string = CommonUtils.getString(com.pelnerix.etool.R.string.choose_image_failed, null, 2);
            // An empty message becomes null so no blank toast appears; with no current activity,
            // the message is dropped as well.
            if (!(string.length() > 0)) {
                string = null;
            }
            if (string != null) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                    // ToastShowJob runs on the main dispatcher, so the toast is shown on the UI
                    // thread.
                    kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RoundUriHandler(ImageRoundActivity activity) {
        super(1);
        this.activity = activity;
    }
}
