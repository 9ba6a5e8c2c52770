package app.picker;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import java.util.ArrayList;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

/**
 * Permission-denied handler, the same as ShowPermissionDenied: the denied list is only
 * null-checked before the toast is shown.
 */
public final class ShowPermissionDeniedAlt extends fb.j_2 implements eb.l_2 {
    public static final ShowPermissionDeniedAlt INSTANCE = new ShowPermissionDeniedAlt();

    public ShowPermissionDeniedAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        v.d_2.j((ArrayList) arg, "it");
        String message = CommonUtils.getString$default(R.string.please_open_permission, null, 2);
        // An empty string shows nothing, and so does having no current BaseActivity.
        if (message.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                qb.z_2 dispatcher = qb.l0_2.a;
                fb.e_2.o(currentBaseActivity, vb.i_2.a, 0, new ToastShowJob(currentBaseActivity, message, null), 2, null);
            }
        }
        return sa.j_2.a;
    }
}
