package app.util2;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import app.base.BaseActivity;
import app.base.BaseApplication;
import app.storage.LocalStorage;
import com.pelnerix.etool.base.manager.ActivityTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileUriUtilKt {
    public static final String FILE_PROVIDER_AUTHORITY = v.d_2.o(BaseApplication.getInstance().getPackageName(), ".fileprovider");

    /**
     * Default-argument variant: mask bit 1 replaces width and bit 2 replaces height with the
     * screen size, then decoding runs on the qb.l0_2.b dispatcher.
     */
    public static Object decodeScaled$default(Uri uri, int i, int i2, wa.d_2 completion, int mask) {
        int width;
        int height;
        if ((mask & 1) != 0) {
            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
            Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
            DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
            Integer num = displayMetrics == null ? null : displayMetrics.widthPixels;
            width = num == null ? Resources.getSystem().getDisplayMetrics().widthPixels : num.intValue();
        } else {
            width = i;
        }
        if ((mask & 2) != 0) {
            BaseActivity currentBaseActivity2 = ActivityTracker.INSTANCE.currentBaseActivity();
            Resources resources2 = currentBaseActivity2 == null ? null : currentBaseActivity2.getResources();
            DisplayMetrics displayMetrics2 = resources2 == null ? null : resources2.getDisplayMetrics();
            Integer num2 = displayMetrics2 == null ? null : displayMetrics2.heightPixels;
            height = num2 == null ? Resources.getSystem().getDisplayMetrics().heightPixels : num2.intValue();
        } else {
            height = i2;
        }
        return fb.e_2.G(qb.l0_2.b, new UriBitmapLoader(uri, width, height, null), completion);
    }

    /**
     * Turns a path into a Uri; a missing file yields Uri.EMPTY rather than an exception.
     */
    public static final Uri toUri(String str) {
        Uri uri;
        String message;
        v.d_2.j(str, "<this>");
        File file = new File(str);
        if (file.exists()) {
            // From API 24 a file Uri passed to another app is rejected, so the FileProvider
            // authority is used instead.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = o0.b_2.a(BaseApplication.getInstance(), FILE_PROVIDER_AUTHORITY).b(file);
            } else {
                uri = Uri.fromFile(file);
            }
            message = "{\n        if (Build.VERS\u2026ile(file)\n        }\n    }";
        } else {
            uri = Uri.EMPTY;
            message = "{\n        Uri.EMPTY\n    }";
        }
        v.d_2.i(uri, message);
        return uri;
    }

    /**
     * Opens the Uri off the calling thread; any failure, including a missing target, yields null
     * rather than an error.
     */
    public static final Object toInputStream(final Uri uri, wa.d_2<? super InputStream> completion) {
        @ya.e_2(c = "com.pelnerix.etool.base.utils.UriUtilKt$toInputStream$2", f = "UriUtil.kt", l = {}, m = "invokeSuspend")
        final class OpenStreamTask extends ya.h_2 implements eb.p_2 {
            OpenStreamTask(wa.d_2<? super OpenStreamTask> taskCompletion) {
                super(2, (wa.d_2) taskCompletion);
            }

            @Override
            public Object g(Object scope, Object taskCompletion) {
                return new OpenStreamTask((wa.d_2) taskCompletion).m(sa.j_2.a);
            }

            @Override
            public final wa.d_2<sa.j_2> i(Object value, wa.d_2<?> taskCompletion) {
                return (wa.d_2<sa.j_2>) (wa.d_2) new OpenStreamTask((wa.d_2) taskCompletion);
            }

            @Override
            public final Object m(Object result) {
                c.f_2.i0(result);
                InputStream inputStream = null;
                try {
                    inputStream = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                } catch (Throwable ignored) {
                }
                return inputStream;
            }
        }
        return fb.e_2.G(qb.l0_2.b, new OpenStreamTask(null), completion);
    }

    public static final Uri copyToCache(String str, String name) {
        try {
            v.d_2.j(str, "<this>");
            File file = new File(str);
            // The copy keeps the source extension and is named after the given name, or after the
            // current millis when name is null.
            String path = v.d_2.o(LocalStorage.instance.getDirPath(8), name == null ? System.currentTimeMillis() + "." + cb.b_2.m0(file) : name + "." + cb.b_2.m0(file));
            CommonUtils.copyStream(new FileInputStream(file), new FileOutputStream(path));
            return toUri(path);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
