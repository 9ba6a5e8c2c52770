package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.util2.FileUriUtilKt;

import java.io.File;

/**
 * Result listener for the camera capture. On an OK result it reports the file that was passed as
 * the capture output, not anything read from the returned intent.
 */
public final class CameraResultListener extends fb.j_2 implements eb.q_2 {
    public final eb.l_2<Uri, sa.j_2> onResult;
    public final File tmpFile;

    public CameraResultListener(eb.l_2<? super Uri, sa.j_2> onResult, File tmpFile) {
        super(3);
        this.onResult = (eb.l_2<Uri, sa.j_2>) onResult;
        this.tmpFile = tmpFile;
    }

    @Override
    public Object b(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // -1 is Activity.RESULT_OK; a cancelled or failed capture calls nothing, so the callback
        // never sees an empty file.
        if (intValue == -1) {
            this.onResult.invoke(FileUriUtilKt.toUri(this.tmpFile.getAbsolutePath()));
        }
        return sa.j_2.a;
    }
}
