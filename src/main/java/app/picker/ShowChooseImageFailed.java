/*
 * Stateless callback that shows the localized choose-image-failed message as a toast on the
 * activity currently tracked as a BaseActivity.
 */
package app.picker;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ShowChooseImageFailed extends Lambda implements Function0 {
    /**
     * Single shared instance, since the lambda holds no state.
     */
    public static final ShowChooseImageFailed INSTANCE = new ShowChooseImageFailed();

    public ShowChooseImageFailed() {
        super(0);
    }

    @Override
    public Object invoke() {
        String message = CommonUtils.getString(R.string.choose_image_failed, null, 2);
        // An empty resource string, or no current BaseActivity, means nothing is shown and the
        // call simply returns Unit.
        if (message.length() > 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (currentBaseActivity != null) {
                // The toast job is launched in the activity's scope on the main dispatcher.
                BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
            }
        }
        return Unit.INSTANCE;
    }
}
