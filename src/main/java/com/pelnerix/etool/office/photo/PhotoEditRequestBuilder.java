/*
 * Configures a CallbackBuilder for the edit activity's photo request. OriginPhotoLoader is the
 * request body, IdPhotoUrlHandler handles success, the given callback handles errors, and a start
 * hook launches PhotoLoadCoroutine in the given scope.
 */
package com.pelnerix.etool.office.photo;

import app.net.retrofit.CallbackBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class PhotoEditRequestBuilder extends Lambda implements Function1 {
    public final Function1<? super Throwable, kotlin.Unit> onError;
    public final IdPhotoEditActivity activity;
    public final CoroutineScope scope;

    public PhotoEditRequestBuilder(Function1<? super Throwable, kotlin.Unit> onError, IdPhotoEditActivity activity, CoroutineScope scope) {
        super(1);
        this.onError = onError;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj) {
        CallbackBuilder callbackBuilder = (CallbackBuilder) obj;
        callbackBuilder.block = new OriginPhotoLoader(activity);
        callbackBuilder.onSuccess = new IdPhotoUrlHandler(activity);
        // The same onError goes to both the builder and the start hook, so errors from either path
        // end in one handler.
        callbackBuilder.onError = onError;
        callbackBuilder.onStart = new PhotoEditRequestRunner(scope, activity, onError);
        return kotlin.Unit.INSTANCE;
    }
}
