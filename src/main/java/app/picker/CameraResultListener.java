/*
 * Turns a camera capture result into a callback: when the result code is OK, it passes a URI built
 * from the path of the temporary file the capture was told to write to, and it ignores any other
 * result.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.util2.FileUriUtilKt;

import java.io.File;

public final class CameraResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1<Uri, kotlin.Unit> onResult;
    public final File tmpFile;

    public CameraResultListener(kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> onResult, File tmpFile) {
        super(3);
        this.onResult = (kotlin.jvm.functions.Function1<Uri, kotlin.Unit>) onResult;
        this.tmpFile = tmpFile;
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // -1 is Activity.RESULT_OK; the photo is read back from tmpFile rather than from the
        // returned intent, which may be null.
        if (intValue == -1) {
            this.onResult.invoke(FileUriUtilKt.toUri(this.tmpFile.getAbsolutePath()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
