package com.pelnerix.etool.office.photo;

import app.net.retrofit.CallbackBuilder;

import eb.l_2;

import fb.j_2;

import qb.b0_2;

public final class PhotoEditRequestBuilder extends j_2 implements l_2 {
    public final l_2<? super Throwable, sa.j_2> onError;
    public final IdPhotoEditActivity activity;
    public final b0_2 scope;

    public PhotoEditRequestBuilder(l_2<? super Throwable, sa.j_2> onError, IdPhotoEditActivity activity, b0_2 scope) {
        super(1);
        this.onError = onError;
        this.activity = activity;
        this.scope = scope;
    }

    /**
     * Configures the request: the block loads the origin photo, onStart starts the load coroutine,
     * and both error paths share one onError callback.
     */
    @Override
    public Object invoke(Object obj) {
        CallbackBuilder callbackBuilder = (CallbackBuilder) obj;
        callbackBuilder.block = new OriginPhotoLoader(activity, null);
        callbackBuilder.onSuccess = new IdPhotoUrlHandler(activity);
        callbackBuilder.onError = onError;
        callbackBuilder.onStart = new PhotoEditRequestRunner(scope, activity, onError);
        return sa.j_2.a;
    }
}
