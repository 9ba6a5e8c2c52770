/*
 * Coroutine body that copies a local file into shared storage and returns a Boolean result. On API
 * 29 and later it inserts a pending MediaStore row under Documents/ETool, streams the file into
 * that row, then clears the pending flag. On older releases it writes the file straight into
 * FileUtils' ETool directory and registers that path with MediaStore. Exceptions from opening or
 * reading the source file propagate instead of producing false.
 */
package app.util2;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Holds the target display name and the source file. create and invoke each build a fresh instance
 * from these two fields, so every start copies the same file under the same name.
 */
@DebugMetadata(c = "com.pelnerix.etool.base.utils.FileUtil$saveFile$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String fileName;
    public final File file;

    public SaveFileContinuation(String str, File file, Continuation<? super SaveFileContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fileName = str;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveFileContinuation(this.fileName, this.file, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is ignored. The body runs straight through with Unit as the resumed
        // value, since nothing in it suspends.
        return new SaveFileContinuation(this.fileName, this.file, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows when the value handed in is a failure result. Unit passes through.
            ResultKt.throwOnFailure(obj);
            // The Files table of the "external" volume accepts any file type, so the row is not
            // limited to images or audio.
            Uri table = MediaStore.Files.getContentUri("external");

            int sdkInt = Build.VERSION.SDK_INT;

            if (sdkInt >= 29) {
                Intrinsics.checkNotNullExpressionValue(table, "table");
                String fileName = this.fileName;

                Uri pendingUri = null;

                if (29 <= Build.VERSION.SDK_INT) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("relative_path", Intrinsics.stringPlus(Environment.DIRECTORY_DOCUMENTS, "/ETool"));
                    contentValues.put("_display_name", fileName);
                    contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
                    // is_pending hides the row from other apps until the copy is done and the flag
                    // is cleared below.
                    contentValues.put("is_pending", Boolean.TRUE);

                    pendingUri = FileUtils.contentResolver.insert(table, contentValues);
                }

                // A null insert returns false before any data is copied.
                if (pendingUri == null) {
                    return false;
                }

                // If openOutputStream2 returns null, copyStream only closes the source, and the
                // pending flag is still cleared below.
                CommonUtils.copyStream(new FileInputStream(this.file), CommonUtils.openOutputStream2(pendingUri));
                int updated;
                if (sdkInt >= 29) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_pending", Boolean.FALSE);

                    updated = FileUtils.contentResolver.update(pendingUri, contentValues, null, null);
                } else {
                    updated = 0;
                }

                // update returns the number of rows it changed, and any count other than 1 counts
                // as failure.
                if (updated == 1) {
                    return true;
                }

                return false;
            } else {
                // The path is a plain concatenation of the directory string and the name, so any
                // separator must already end the directory string. FileOutputStream overwrites an
                // existing file at that path.
                String eToolDirectory = FileUtils.Instance.getEToolDirectory();
                String fullPath = Intrinsics.stringPlus(eToolDirectory, this.fileName);
                CommonUtils.copyStream(new FileInputStream(this.file), new FileOutputStream(fullPath));

                Intrinsics.checkNotNullExpressionValue(table, "table");

                String fileName = this.fileName;

                Uri insertedUri = null;
                if (Build.VERSION.SDK_INT < 29) {
                    eToolDirectory = FileUtils.Instance.getEToolDirectory();
                    String dataPath = Intrinsics.stringPlus(eToolDirectory, fileName);

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
                    // The _data column holds the absolute path of a file already on disk, which is
                    // how this row is tied to the copy written above.
                    contentValues.put("_data", dataPath);
                    insertedUri = FileUtils.contentResolver.insert(table, contentValues);
                }

                // Only the insert result decides success, because the copy above has already
                // completed or thrown.
                if (insertedUri != null) {
                    return true;
                }

                return false;
            }
        } catch (Throwable e) {
            // Checked exceptions, such as FileNotFoundException for the source, leave
            // invokeSuspend unchanged and fail the coroutine.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring or wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
