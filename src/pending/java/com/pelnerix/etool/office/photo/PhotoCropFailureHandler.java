package com.pelnerix.etool.office.photo;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import eb.l_2;

import fb.j_2;

import qb.l0_2;
import qb.z_2;

import vb.i_2;

public final class PhotoCropFailureHandler extends j_2 implements l_2 {

    public PhotoCropFailureHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        String message = CommonUtils.getString(R.string.id_photo_crop_failed,null, 2);
        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                z_2 dispatcher = l0_2.a;
                fb.e_2.o(activity, i_2.a, 0, new ToastShowJob(activity, message, null), 2, null);
            }
        }
        return sa.j_2.a;
    }

    public static final PhotoCropFailureHandler instance = new PhotoCropFailureHandler();
}
