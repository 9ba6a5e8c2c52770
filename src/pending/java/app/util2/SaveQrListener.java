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
 * Same behaviour as SaveQrClick; used by showMiniAppDialog.
 */
public final class SaveQrListener extends ArityLambda implements Callback1 {
    public static final SaveQrListener INSTANCE = new SaveQrListener();

    public SaveQrListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;

        NullChecks.checkParameter(view, "it");
        // Flag 2 makes getDrawable use the application context in place of the null one.
        Drawable drawable = CommonUtils.getDrawable(R.drawable.icon_mini_app, null, 2);
        // Nothing is saved or announced when the drawable is null.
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
