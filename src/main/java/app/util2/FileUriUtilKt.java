/*
 * Helpers that turn file paths and URIs into forms other code needs. They build a shareable URI
 * for an existing file, open an input stream off the main thread, copy a file into the cache
 * directory and decode a bitmap for a target width and height. The suspending helpers move their
 * work to the IO dispatcher through withContext, so they must be called from a coroutine.
 * copyToCache returns its result through toUri, so it follows the same rules about API level and
 * missing files.
 */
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
    /**
     * Computed when the class is first loaded, so BaseApplication must already have its instance.
     * The value must match a declared FileProvider authority, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = kotlin.jvm.internal.Intrinsics.stringPlus(BaseApplication.getInstance().getPackageName(), ".fileprovider");

    /**
     * Bit 1 of mask means the width was omitted and bit 2 means the height was omitted. Each
     * omitted value falls back to the current activity's display metrics, or to the system display
     * metrics when no activity is tracked. For example, mask 3 ignores both i and i2.
     */
    public static Object decodeScaled$default(Uri uri, int i, int i2, kotlin.coroutines.Continuation completion, int mask) {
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
        // Decoding runs on the IO dispatcher, and this call suspends until UriBitmapLoader returns
        // its result.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new UriBitmapLoader(uri, width, height, null), completion);
    }

    public static final Uri toUri(String str) {
        Uri uri;
        String message;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        File file = new File(str);
        // A missing path returns Uri.EMPTY rather than null, so callers compare against that value
        // instead of catching an exception.
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = androidx.core.content.FileProvider.getUriForFile(BaseApplication.getInstance(), FILE_PROVIDER_AUTHORITY, file);
            } else {
                uri = Uri.fromFile(file);
            }
            message = "{\n        if (Build.VERS\u2026ile(file)\n        }\n    }";
        } else {
            uri = Uri.EMPTY;
            message = "{\n        Uri.EMPTY\n    }";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, message);
        return uri;
    }

    public static final Object toInputStream(final Uri uri, kotlin.coroutines.Continuation<? super InputStream> completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.base.utils.UriUtilKt$toInputStream$2", f = "UriUtil.kt", l = {}, m = "invokeSuspend")
        final class OpenStreamTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            OpenStreamTask(kotlin.coroutines.Continuation<? super OpenStreamTask> taskCompletion) {
                super(2, (kotlin.coroutines.Continuation) taskCompletion);
            }

            @Override
            public Object invoke(Object scope, Object taskCompletion) {
                return new OpenStreamTask((kotlin.coroutines.Continuation) taskCompletion).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> taskCompletion) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenStreamTask((kotlin.coroutines.Continuation) taskCompletion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                InputStream inputStream = null;
                try {
                    // Any failure, such as a missing file or a denied permission, is swallowed and
                    // the call returns null. Callers must check for null and close any stream they
                    // receive.
                    inputStream = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                } catch (Throwable ignored) {
                }
                return inputStream;
            }
        }
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new OpenStreamTask(null), completion);
    }

    public static final Uri copyToCache(String str, String name) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
            File file = new File(str);
            // The cache directory path and the file name are joined directly. With no name, the
            // current time in milliseconds is the base, so a source "/a/b.jpg" gives a name like
            // 1000.jpg. The source extension is kept either way.
            String path = kotlin.jvm.internal.Intrinsics.stringPlus(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_CACHE_DIR), name == null ? System.currentTimeMillis() + "." + kotlin.io.FilesKt.getExtension(file) : name + "." + kotlin.io.FilesKt.getExtension(file));
            // The bytes are copied on the calling thread, so a large file blocks whichever thread
            // calls this.
            CommonUtils.copyStream(new FileInputStream(file), new FileOutputStream(path));
            return toUri(path);
        } catch (Throwable thrown) {
            // Rethrows a missing source or a failed write, such as FileNotFoundException, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets checked exceptions escape undeclared; the erased cast never fails at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
