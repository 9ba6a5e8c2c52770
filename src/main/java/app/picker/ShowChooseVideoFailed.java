/*
 * Stateless singleton callback that shows the choose-video-failed string as a toast on the current
 * BaseActivity, when there is one.
 */
package app.picker;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class ShowChooseVideoFailed extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ShowChooseVideoFailed INSTANCE = new ShowChooseVideoFailed();

    public ShowChooseVideoFailed() {
        super(0);
    }

    @Override
    public Object invoke() {
        String message = CommonUtils.getString(R.string.choose_video_failed, null, 2);
        // An empty string skips the lookup of the current activity entirely.
        if (message.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The launch uses the activity as its coroutine scope and the main dispatcher, so
                // the toast is shown on the UI thread.
                kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
