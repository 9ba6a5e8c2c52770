/*
 * Launches the camera to capture a photo into a new file in the cache directory. On success, that
 * file's URI reaches onResult through CameraResultListener. The same File is handed to the capture
 * intent, as its output URI, and to the listener, so the listener can read the photo back from it.
 */
package app.picker;

import android.net.Uri;

import app.base.BaseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.storage.LocalStorage;
import app.util2.FileUriUtilKt;

import java.io.File;
import java.util.Random;

public final class TakePhotoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseActivity host;
    public final kotlin.jvm.functions.Function1<Uri, kotlin.Unit> onResult;

    public TakePhotoAction(BaseActivity baseActivity, kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (kotlin.jvm.functions.Function1<Uri, kotlin.Unit>) onResult;
    }

    @Override
    public Object invoke() {
        try {
            // The name is the current millis followed by a random int; for example, millis 1000
            // and random 42 give "100042.jpeg".
            File file = new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_CACHE), "" + System.currentTimeMillis() + new Random().nextInt() + ".jpeg");
            // Creates the empty file up front, so a path exists for the camera to write into.
            file.createNewFile();
            Uri uri = FileUriUtilKt.toUri(file.getAbsolutePath());
            NavigationHelper.INSTANCE.getClass();
            NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
            createNavigation.setAction("android.media.action.IMAGE_CAPTURE");
            // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, letting the camera app write to
            // the output URI.
            createNavigation.intent.setFlags(2);
            createNavigation.putExtra("output", uri);
            // Request code 777 tags this request; CameraResultListener reads it but does not use
            // it.
            createNavigation.requestCode = 777;
            createNavigation.setResultListener(new CameraResultListener(this.onResult, file));
            createNavigation.start();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from createNewFile, propagates unchanged to
            // the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
