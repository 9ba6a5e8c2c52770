/*
 * Shows a toast asking the user to open the save permission. AppInfoDialog passes the shared
 * INSTANCE as the failure callback of the storage permission checks for its icon and APK buttons.
 */
package app.dialog;

import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ApkPermissionTip extends Lambda implements Function0 {

    public static final ApkPermissionTip INSTANCE = new ApkPermissionTip();

    public ApkPermissionTip() {
        super(0);
    }

    @Override
    public Object invoke() {
        String pr = CommonUtils.getString$default(com.pelnerix.etool.R.string.please_open_save_permission, null, 2);
        // Nothing is shown when the string resolves to empty or when no BaseActivity is current.
        if (!(pr.length() <= 0)) {
            BaseActivity cur = ActivityTracker.INSTANCE.currentBaseActivity();
            if (cur != null) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The toast job runs on the main dispatcher inside the current activity's scope.
                BuildersKt.launch(cur, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                        new ToastShowJob(cur, pr, null));
            }
        }
        return Unit.INSTANCE;
    }
}
