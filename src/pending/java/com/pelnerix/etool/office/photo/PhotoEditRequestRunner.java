package com.pelnerix.etool.office.photo;

import eb.l_2;

import fb.j_2;

import qb.b0_2;

public final class PhotoEditRequestRunner extends j_2 implements eb.a_2 {
    public final b0_2 scope;
    public final IdPhotoEditActivity activity;
    public final l_2<? super Throwable, sa.j_2> onError;

    public PhotoEditRequestRunner(b0_2 scope, IdPhotoEditActivity activity, l_2<? super Throwable, sa.j_2> onError) {
        super(0);
        this.scope = scope;
        this.activity = activity;
        this.onError = onError;
    }

    @Override
    public Object invoke() {
        // The photo load coroutine is launched in the scope that was passed in, and failures are
        // handed to the same onError callback.
        fb.e_2.o(scope, null, 0, new PhotoLoadCoroutine(activity, onError, null), 3, null);
        return sa.j_2.a;
    }
}
