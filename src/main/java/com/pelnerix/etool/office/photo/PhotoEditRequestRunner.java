/*
 * Start hook that, when invoked, launches a PhotoLoadCoroutine for the activity in the stored
 * scope and passes the error callback along.
 */
package com.pelnerix.etool.office.photo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class PhotoEditRequestRunner extends Lambda implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final IdPhotoEditActivity activity;
    public final Function1<? super Throwable, kotlin.Unit> onError;

    public PhotoEditRequestRunner(CoroutineScope scope, IdPhotoEditActivity activity, Function1<? super Throwable, kotlin.Unit> onError) {
        super(0);
        this.scope = scope;
        this.activity = activity;
        this.onError = onError;
    }

    @Override
    public Object invoke() {
        // EmptyCoroutineContext adds nothing, so the job uses the scope's own context and is
        // cancelled with that scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhotoLoadCoroutine(activity, onError));
        return kotlin.Unit.INSTANCE;
    }
}
