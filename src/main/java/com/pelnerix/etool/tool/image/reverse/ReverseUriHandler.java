/*
 * Receives a picked Uri for the image-reverse screen and passes it to loadReverseImage in a
 * coroutine on the activity's scope, returning Unit at once.
 */
package com.pelnerix.etool.tool.image.reverse;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReverseUriHandler extends Lambda implements Function1 {
    public final TordeVexActivity activity;

    @Override
    public Object invoke(Object it) {
        Uri it2 = (Uri) it;
        TordeVexActivity tordeVexActivity = this.activity;
        // launch returns before loading finishes, and the empty context leaves dispatching to the
        // activity's own scope.
        kotlinx.coroutines.BuildersKt.launch(tordeVexActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ReverseImageLoaderKt.loadReverseImage(tordeVexActivity, it2, c));
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ReverseUriHandler(TordeVexActivity activity) {
        super(1);
        this.activity = activity;
    }
}
