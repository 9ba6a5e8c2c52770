/*
 * Save-button action for showMiniAppDialog, with the same steps as SaveQrClick. It converts the
 * icon_mini_app drawable to a bitmap, passes it to MediaSaver and then reports this in the current
 * activity.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.base.BaseActivity;
import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveQrListener extends Lambda implements Function1 {
    public static final SaveQrListener INSTANCE = new SaveQrListener();

    public SaveQrListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;

        Intrinsics.checkNotNullParameter(view, "it");
        // The application context supplies the drawable through mask 2. If it returns null,
        // nothing is saved and no message appears.
        Drawable drawable = CommonUtils.getDrawable(R.drawable.icon_mini_app, null, 2);
        if (drawable != null) {
            MediaSaver.saveBitmap$default(MediaSaver.Instance, ResourceUtils.drawableToBitmap$default(drawable, 0, 0, null, 7), null, 2);
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                // Launching in the tracked activity's scope on the main dispatcher keeps the
                // message on the UI thread. The message is skipped when no BaseActivity is
                // current.
                BuildersKt.launch(activity, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToastShowJob(activity, "已保存到相册，请到微信扫码打开", null));
            }
        }

        return Unit.INSTANCE;
    }
}
