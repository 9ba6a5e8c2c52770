/*
 * Reports a failed photo processing step as a toast. The throwable's content is ignored, and the
 * message comes from the id_photo_process_failed string. The shared instance holds no state.
 */
package idphoto;

import app.base.BaseActivity;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class ProcessFailureHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public static final ProcessFailureHandler instance = new ProcessFailureHandler();

    @Override
    public kotlin.Unit invoke(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
        String msg = CommonUtils.getString(com.pelnerix.etool.R.string.id_photo_process_failed, null, 2);
        // An empty string means no toast is shown.
        if (msg.length() > 0) {
            // With no current BaseActivity nothing is shown; otherwise the toast job runs in that
            // activity's scope.
            BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
            if (current != null) {
                // show the message on the main dispatcher
                kotlinx.coroutines.BuildersKt.launch(current, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(current, msg, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ProcessFailureHandler() {
        super(1);
    }
}
