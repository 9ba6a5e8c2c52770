/*
 * Opens a system picker for video content from the host activity and starts it.
 * VideoPickResultHandler then forwards the chosen URI to onResult or shows a failure toast.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

public final class PickVideoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseActivity host;
    public final kotlin.jvm.functions.Function1<Uri, kotlin.Unit> onResult;

    public PickVideoAction(BaseActivity baseActivity, kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (kotlin.jvm.functions.Function1<Uri, kotlin.Unit>) onResult;
    }

    @Override
    public Object invoke() {
        new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("video/*");
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
        createNavigation.setAction("android.intent.action.PICK");
        createNavigation.intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        createNavigation.intent.setType("video/*");
        // The result handler ignores the result code, so a cancelled pick that returns no data
        // leads to the failure toast rather than to silence.
        createNavigation.setResultListener(new VideoPickResultHandler(this.onResult));
        createNavigation.start();
        return kotlin.Unit.INSTANCE;
    }
}
