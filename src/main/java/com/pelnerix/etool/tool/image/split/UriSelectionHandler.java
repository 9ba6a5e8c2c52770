/*
 * Receives the uri chosen on the split screen and starts loadSplitImage for it in a coroutine on
 * the activity's scope. It returns at once, without waiting for the load to finish.
 */
package com.pelnerix.etool.tool.image.split;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UriSelectionHandler extends Lambda implements Function1 {
    public final ImageSplitActivity activity;

    public UriSelectionHandler(ImageSplitActivity imageSplitActivity) {
        super(1);
        this.activity = imageSplitActivity;
    }

    @Override // eb.Function1
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ImageSplitActivity imageSplitActivity = this.activity;
        // The lambda captures the activity and the uri. Because the extra context is empty, the
        // coroutine runs on the activity scope's own dispatcher.
        BuildersKt.launch(imageSplitActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadSplitImageKt.loadSplitImage(imageSplitActivity, uri, continuation));
        return Unit.INSTANCE;
    }
}
