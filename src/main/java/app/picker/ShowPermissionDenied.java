/*
 * Callback for a refused permission request. It requires the list it is given to be non-null but
 * ignores its contents, and shows the please-open-permission message as a toast on the current
 * BaseActivity.
 */
package app.picker;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import java.util.ArrayList;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

public final class ShowPermissionDenied extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShowPermissionDenied INSTANCE = new ShowPermissionDenied();

    public ShowPermissionDenied() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ArrayList) arg, "it");
        String message = CommonUtils.getString(R.string.please_open_permission, null, 2);
        // Nothing is shown if the string resource is empty or no BaseActivity is tracked as
        // current.
        if (message.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // launch uses the activity as the coroutine scope and the main dispatcher, so the
                // toast runs on the UI thread within that activity's scope.
                kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
