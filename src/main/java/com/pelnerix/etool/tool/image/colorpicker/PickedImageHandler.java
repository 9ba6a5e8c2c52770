/*
 * Handles the Uri chosen for ImageColorPickerActivity by launching ImageLoadCoroutine in the
 * activity's scope. If the launch call throws, the exception is logged through ETool and printed.
 * A choose_image_failed toast is then shown, but only if that string is non-empty and
 * ActivityTracker returns a current base activity.
 */
package com.pelnerix.etool.tool.image.colorpicker;

import android.net.Uri;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.colorpicker.ImageLoadCoroutineKt;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import app.logging.ETool;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import java.util.Objects;

public final class PickedImageHandler extends Lambda implements Function1 {
    public final ImageColorPickerActivity $it;

    public PickedImageHandler(ImageColorPickerActivity imageColorPickerActivity) {
        super(1);
        this.$it = imageColorPickerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(uri, "it");
        ImageColorPickerActivity this_apply = this.$it;
        Objects.requireNonNull(this_apply);
        // The try covers only the launch call; an exception thrown later inside ImageLoadCoroutine
        // belongs to the coroutine and does not reach this catch.
        try {
            BuildersKt.launch(this_apply, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ImageLoadCoroutineKt.ImageLoadCoroutine(this_apply, uri, continuation));
        } catch (Exception it) {
            ETool.INSTANCE.logError(it);
            it.printStackTrace();
            String string = CommonUtils.getString(R.string.choose_image_failed, null, 2);
            // An empty string skips the toast entirely, and no other feedback is given.
            if (string.length() > 0) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
