package app.util2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.base.BaseActivity;
import app.util.ResourceUtils;
import checks.NullChecks;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import core.UnitValue;
import dispatch.MainDispatcherHolder;
import functions.Callback1;
import runtime.ArityLambda;
import runtime.CoroutineStarter;

/**
 * Click callback that saves the mini-app icon to the gallery and then shows a message on the
 * current activity.
 */
public final class SaveQrClick extends ArityLambda implements Callback1 {
    public static final SaveQrClick INSTANCE = new SaveQrClick();

    public SaveQrClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;

        NullChecks.checkParameter(view, "it");
        // Null context with flag 2 loads the drawable through the application context.
        Drawable drawable = CommonUtils.getDrawable(R.drawable.icon_mini_app, null, 2);
        // If the drawable fails to load, nothing is saved and no message is shown.
        if (drawable != null) {
            MediaSaver.saveBitmapDefaults(MediaSaver.Instance, ResourceUtils.drawableToBitmapDefaults(drawable, 0, 0, null, 7), null, 2);
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            if (activity != null) {
                CoroutineStarter.launchDefault(activity, MainDispatcherHolder.dispatcher, 0, new CreateShortcutAction(activity, "已保存到相册，请到微信扫码打开", null), 2, null);
            }
        }

        return UnitValue.INSTANCE;
    }
}
