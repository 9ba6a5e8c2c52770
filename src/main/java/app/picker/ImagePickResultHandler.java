/*
 * Handles the result of a single-image pick. On RESULT_OK (-1) it takes the URI from the returned
 * intent's data and passes it to onUri. If the intent or its data is missing, it shows the
 * choose-image-failed message as a toast instead. A cancelled pick or any other result code does
 * nothing.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImagePickResultHandler extends Lambda implements Function3 {
    public final Function1<Uri, Unit> onUri;

    public ImagePickResultHandler(Function1<? super Uri, Unit> onUri) {
        super(3);
        this.onUri = (Function1<Uri, Unit>) onUri;
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        if (intValue == -1) {
            Uri uri = intent == null ? null : intent.getData();
            if (uri != null) {
                this.onUri.invoke(uri);
            } else {
                // The message is shown only when the resource string is non-empty and some
                // BaseActivity is current. The toast job is launched in that activity's scope on
                // the main dispatcher, so it runs on the UI thread.
                String message = CommonUtils.getString(R.string.choose_image_failed, null, 2);
                if (message.length() > 0) {
                    BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (currentBaseActivity != null) {
                        BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
