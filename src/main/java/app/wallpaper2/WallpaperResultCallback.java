/*
 * Handles the result of the wallpaper-setting activity. A result of RESULT_OK shows a success
 * toast on the current BaseActivity, and any other result does nothing. The request code and the
 * returned Intent are never used.
 */
package app.wallpaper2;

import android.content.Intent;

import app.base.BaseActivity;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class WallpaperResultCallback extends Lambda implements Function3 {
    public static final WallpaperResultCallback INSTANCE = new WallpaperResultCallback();

    public WallpaperResultCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int result = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // -1 is Activity.RESULT_OK
        if (result == -1) {
            String message = CommonUtils.getString(R.string.set_wallpaper_success, null, 2);
            boolean hasMessage;
            BaseActivity target;
            if (message.length() > 0) {
                hasMessage = true;
            } else {
                hasMessage = false;
            }

            // No toast appears when the string resource is empty or when no BaseActivity is
            // current, and neither case raises an error.
            if (hasMessage) {
                target = ActivityTracker.INSTANCE.currentBaseActivity();
                if (target != null) {
                    kotlinx.coroutines.BuildersKt.launch(target, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(target, message, null));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
