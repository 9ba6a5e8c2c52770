package com.pelnerix.etool.content.module.debug;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import fb.e_2;
import fb.j_2;

import qb.l0_2;
import qb.z_2;

import vb.i_2;

public final class PermissionHintAction extends j_2 implements eb.a_2 {
    @Override
    public Object invoke() {
        String hint = CommonUtils.getString(R.string.please_open_save_permission, null, 2);
        // The toast is skipped when the string resource resolves to an empty string or no activity
        // is current.
        boolean hasMessage = hint.length() > 0;
        if (hasMessage) {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                z_2 dispatcher = l0_2.a;
                e_2.o(activity, i_2.a, 0, new ToastShowJob(activity, hint, null), 2, null);
            }
        }
        // Returns the shared unit instance, so callers get no result value.
        return sa.j_2.a;
    }

    public static final PermissionHintAction instance = new PermissionHintAction();

    public PermissionHintAction() {
        super(0);
    }
}
