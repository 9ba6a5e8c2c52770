package com.pelnerix.etool.office.photo;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import eb.p_2;

import qb.l0_2;
import qb.z_2;

import vb.i_2;

import ya.h_2;

@ya.e_2(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$init$onFailed$1$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class PhotoProcessFailedCoroutine extends h_2 implements p_2 {
    public final IdPhotoEditActivity activity;

    public final Throwable error;

    public PhotoProcessFailedCoroutine(IdPhotoEditActivity activity, Throwable error, wa.d_2<? super PhotoProcessFailedCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final Object m(Object obj) {
        c.f_2.i0(obj);
        // The loading indicator is dismissed and the error is logged before the toast, so these
        // still happen when the toast is skipped.
        activity.dismissLoading();
        ETool.INSTANCE.logError(error);
        String message = CommonUtils.getString(R.string.id_photo_process_failed, null, 2);
        boolean hasMessage = message.length() > 0;
        // The toast is shown on whichever activity is current, which may differ from the activity
        // being finished.
        if (hasMessage) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                z_2 dispatcher = l0_2.a;
                fb.e_2.o(activity, i_2.a, 0, new ToastShowJob(activity, message, null), 2, null);
            }
        }
        // The edit page always closes after a processing failure, even when no toast was shown.
        activity.finish();
        return sa.j_2.a;
    }

    @Override
    public final wa.d_2 i(Object obj, wa.d_2 continuation) {
        return new PhotoProcessFailedCoroutine(activity, error, continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        // This runs the body directly instead of resuming through the coroutine machinery; the
        // receiver argument is not used.
        wa.d_2 continuation = (wa.d_2) obj2;
        PhotoProcessFailedCoroutine coroutine = new PhotoProcessFailedCoroutine(activity, error, continuation);
        sa.j_2 unit = sa.j_2.a;
        coroutine.m(unit);
        return unit;
    }
}
