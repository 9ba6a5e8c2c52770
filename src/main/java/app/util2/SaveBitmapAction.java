/*
 * Zero-argument callback that saves the held bitmap to the gallery as JPEG and reports the outcome
 * with a toast on the current activity. The toast is launched on the main dispatcher in that
 * activity's coroutine scope.
 */
package app.util2;

import android.graphics.Bitmap;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SaveBitmapAction extends Lambda implements Function0 {
    public final Bitmap bitmap;

    @Override
    public Object invoke() {
        // A null format with mask 2 makes MediaSaver use JPEG.
        if (MediaSaver.saveBitmap$default(MediaSaver.Instance, this.bitmap, null, 2)) {
            String obj = CommonUtils.getString(R.string.save_to_album, null, 2);
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            // With no tracked activity the save still happens, but no toast is shown.
            if (currentBaseActivity != null) {
                BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, obj, null));
            }
        } else {
            String str = CommonUtils.getString(R.string.save_failed, null, 2);
            // The failure toast is skipped when its string is empty, while the success toast is
            // shown regardless.
            if (str.length() > 0) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, str, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SaveBitmapAction(Bitmap bitmap) {
        // Arity 0 matches Function0.
        super(0);
        this.bitmap = bitmap;
    }
}
