/*
 * Shared callback for a failed uninstall that shows the localized failure message as a toast on
 * the current activity; the exception it receives is only null-checked, never inspected.
 */
package app.util2;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

public final class UninstallErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UninstallErrorHandler INSTANCE = new UninstallErrorHandler();

    @Override
    public Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) it, "it");
        String s = CommonUtils.getString(R.string.uninstall_failed, null, 2);
        // An empty message and a missing current activity are both treated as nothing to show, and
        // Unit is returned either way.
        String str = s.length() > 0 ? s : null;
        if (str != null) {
            BaseActivity baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (baseActivity != null) {
                // Show the toast on the main dispatcher
                kotlinx.coroutines.BuildersKt.launch(baseActivity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(baseActivity, str, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public UninstallErrorHandler() {
        super(1);
    }
}
