/*
 * Save-button action for showSaveQrDialog. It turns the icon_mini_app drawable into a bitmap,
 * hands that bitmap to MediaSaver, then shows a short message in the current activity.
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

public final class SaveQrClick extends Lambda implements Function1 {
    public static final SaveQrClick INSTANCE = new SaveQrClick();

    public SaveQrClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;

        Intrinsics.checkNotNullParameter(view, "it");
        // Mask 2 loads the drawable through the application context, so it does not depend on the
        // clicked view. A null drawable skips both the save and the message.
        Drawable drawable = CommonUtils.getDrawable(R.drawable.icon_mini_app, null, 2);
        if (drawable != null) {
            MediaSaver.saveBitmap$default(MediaSaver.Instance, ResourceUtils.drawableToBitmap$default(drawable, 0, 0, null, 7), null, 2);
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                // The message job runs in the scope of the BaseActivity that ActivityTracker
                // reports, on the main dispatcher, so it reaches the UI thread. It is skipped when
                // no activity is tracked.
                BuildersKt.launch(activity, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToastShowJob(activity, "已保存到相册，请到微信扫码打开", null));
            }
        }

        return Unit.INSTANCE;
    }
}
