/*
 * Starts the launch intent that the package manager reports for the given package name, using the
 * dialog's activity as context. Any exception from looking up or starting that intent is caught
 * and shown as the launch_failed toast in the current activity. The dialog is dismissed afterwards
 * whether or not the launch succeeded.
 */
package app.dialog;

import android.content.Context;

import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class LaunchAppAction extends Lambda implements Function1 {

    public final AppInfoDialog dialog;

    public LaunchAppAction(AppInfoDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.dialog.context;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // This action is called through runWithPackageName, so the name here is non-empty.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(it));
        } catch (Exception e) {
            String msg = CommonUtils.getString$default(com.pelnerix.etool.R.string.launch_failed, null, 2);
            // An empty message or no current activity means nothing is shown.
            if (msg.length() > 0) {
                BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
                if (current != null) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(current, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                            new ToastShowJob(current, msg, null));
                }
            }
        }
        // Reached on both the success and the failure path.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
