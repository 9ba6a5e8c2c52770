/*
 * Launches the gallery picker with multi-select allowed, and sends the chosen URIs to onResult as
 * a list via MultiImagePickResultHandler.
 */
package app.picker;

import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

import java.util.List;

public final class PickMultipleImagesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseActivity host;
    public final kotlin.jvm.functions.Function1<List<? extends Uri>, kotlin.Unit> onResult;

    public PickMultipleImagesAction(BaseActivity baseActivity, kotlin.jvm.functions.Function1<? super List<? extends Uri>, kotlin.Unit> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (kotlin.jvm.functions.Function1<List<? extends Uri>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onResult;
    }

    @Override
    public Object invoke() {
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
        createNavigation.intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        createNavigation.setAction("android.intent.action.PICK");
        // EXTRA_ALLOW_MULTIPLE asks the picker to permit several selections. Pickers that honour
        // it return them as ClipData, which the handler reads first before falling back to the
        // single data URI.
        createNavigation.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        createNavigation.setResultListener(new MultiImagePickResultHandler(this.onResult));
        createNavigation.start();
        return kotlin.Unit.INSTANCE;
    }
}
