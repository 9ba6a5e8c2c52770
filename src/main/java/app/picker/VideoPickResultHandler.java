/*
 * Handles the video picker's result by forwarding the returned data URI to onUri, or by showing
 * the choose-video-failed toast when there is none. Unlike the image handlers, it does not check
 * the result code, so only the presence of a URI decides which path runs.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class VideoPickResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1<Uri, kotlin.Unit> onUri;

    public VideoPickResultHandler(kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> onUri) {
        super(3);
        this.onUri = (kotlin.jvm.functions.Function1<Uri, kotlin.Unit>) onUri;
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // A null intent, as on cancel, is treated like a missing URI.
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null) {
            this.onUri.invoke(uri);
        } else {
            String message = CommonUtils.getString(R.string.choose_video_failed, null, 2);
            // The toast is skipped when the message resource is empty or no BaseActivity is
            // current. Otherwise it is launched in that activity's scope on the main dispatcher.
            if (message.length() > 0) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (currentBaseActivity != null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
