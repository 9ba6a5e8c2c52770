/*
 * Screen-size queries for layout code. The width and height helpers read the current activity's
 * display metrics and fall back to the system display metrics when no activity is tracked. The
 * bar-height helpers look up framework resources by name and return 0 when a resource is absent or
 * the bar is judged hidden.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import app.base.BaseActivity;
import app.base.BaseApplication;
import app.logging.ETool;
import com.pelnerix.etool.base.manager.ActivityTracker;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtilKt {
    /**
     * Decides whether a navigation bar is shown, then returns the framework's navigation bar
     * height in pixels, or 0 when the bar is hidden or the dimension is missing.
     */
    @SuppressLint({"InternalInsetResource"})
    public static final int navigationBarHeight() {
        boolean showNavigationBar;
        Resources resources = BaseApplication.getInstance().getResources();
        // getIdentifier returns 0 when the framework has no such resource, which sends the
        // decision to the menu-key check below.
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        int height = 0;
        if (identifier != 0) {
            showNavigationBar = resources.getBoolean(identifier);
            String mainKeys = null;
            try {
                // SystemProperties is not public to apps, so it is reached by reflection. Any
                // failure is logged and leaves mainKeys null, which keeps the resource value.
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method declaredMethod = cls.getDeclaredMethod("get", String.class);
                Intrinsics.checkNotNullExpressionValue(declaredMethod, "c.getDeclaredMethod(\"get\", String::class.java)");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, "qemu.hw.mainkeys");
                if (invoke instanceof String) {
                    mainKeys = (String) invoke;
                }
            } catch (Throwable th) {
                ETool.INSTANCE.logError(th);
            }
            // The emulator property overrides the resource value
            if (Intrinsics.areEqual("1", mainKeys)) {
                showNavigationBar = false;
            } else {
                if (Intrinsics.areEqual("0", mainKeys)) {
                    showNavigationBar = true;
                }
            }
        } else {
            // Without the resource, a device with no hardware menu key is assumed to show a bar.
            showNavigationBar = !ViewConfiguration.get(BaseApplication.getInstance()).hasPermanentMenuKey();
        }
        if (showNavigationBar) {
            Resources resources2 = BaseApplication.getInstance().getResources();
            int identifier2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            // Found identifiers are positive, so a lookup that returns 0 leaves height at 0.
            if (identifier2 > 0) {
                height = resources2.getDimensionPixelSize(identifier2);
            }
        } else {
            height = 0;
        }
        return height;
    }

    public static final int screenHeight() {
        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
        DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
        Integer num = displayMetrics == null ? null : displayMetrics.heightPixels;
        return num == null ? Resources.getSystem().getDisplayMetrics().heightPixels : num.intValue();
    }

    /** Same as screenWidth() (Kotlin's screenWidth property seen from Java). */
    public static final int getScreenWidth() {
        return screenWidth();
    }

    public static final int screenWidth() {
        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
        DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
        Integer num = displayMetrics == null ? null : displayMetrics.widthPixels;
        return num == null ? Resources.getSystem().getDisplayMetrics().widthPixels : num.intValue();
    }

    public static final int statusBarHeight() {
        try {
            // Uses the framework resources only. A missing resource gives 0, either through the
            // identifier check or through the caught NotFoundException.
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                int dimensionPixelSize = Resources.getSystem().getDimensionPixelSize(identifier);
                int dimensionPixelSize2 = Resources.getSystem().getDimensionPixelSize(identifier);
                if (dimensionPixelSize2 < dimensionPixelSize) {
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    float scaled = (dimensionPixelSize * Resources.getSystem().getDisplayMetrics().density) / density;
                    dimensionPixelSize2 = (int) (scaled >= 0.0f ? scaled + 0.5f : scaled - 0.5f);
                }
                return dimensionPixelSize2;
            }
            return 0;
        } catch (Resources.NotFoundException e) {
            ETool.INSTANCE.logError(e);
            return 0;
        }
    }
}
