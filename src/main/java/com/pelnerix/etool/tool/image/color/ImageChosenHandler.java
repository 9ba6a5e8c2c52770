/*
 * Receives the image Uri chosen on the ImageColorActivity screen and starts a coroutine in the
 * activity's own scope that runs LoadColorBitmap for that activity and Uri. ImageColorActivity
 * creates a new instance on each choose-image click and passes it to PickImageAction.
 */
package com.pelnerix.etool.tool.image.color;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

public final class ImageChosenHandler extends Lambda implements Function1 {
    public final ImageColorActivity activity;

    @Override
    public Object invoke(Object o) {
        Uri uri = (Uri) o;
        Intrinsics.checkNotNullParameter(uri, "it");
        ImageColorActivity activity = this.activity;
        BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadColorBitmap(activity, uri).invoke(continuation));
        return Unit.INSTANCE;
    }

    public ImageChosenHandler(ImageColorActivity activity) {
        super(1);
        this.activity = activity;
    }
}
