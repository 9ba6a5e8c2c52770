package app.util2;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

/**
 * Failure callback for an uninstall: shows the localized "uninstall failed" text as a toast on the
 * current activity.
 */
public final class UninstallErrorHandler extends fb.j_2 implements eb.l_2 {
    public static final UninstallErrorHandler INSTANCE = new UninstallErrorHandler();

    @Override
    public Object invoke(Object it) {
        v.d_2.j((Exception) it, "it");
        String s = CommonUtils.getString(R.string.uninstall_failed, null, 2);
        // An empty string yields no toast.
        String str = s.length() > 0 ? s : null;
        if (str != null) {
            BaseActivity baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            // With no tracked activity the error is dropped silently.
            if (baseActivity != null) {
                // Show the toast on the main dispatcher
                fb.e_2.o(baseActivity, vb.i_2.a, 0, new ToastShowJob(baseActivity, str, null), 2, null);
            }
        }
        return sa.j_2.a;
    }

    public UninstallErrorHandler() {
        super(1);
    }
}
