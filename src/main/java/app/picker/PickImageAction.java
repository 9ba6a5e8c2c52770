/*
 * Starts a system image picker from the host activity and routes its single-image result to
 * onResult through ImagePickResultHandler.
 */
package app.picker;

import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickImageAction extends Lambda implements Function0 {
    public final BaseActivity host;
    public final Function1<Uri, Unit> onResult;

    public PickImageAction(BaseActivity baseActivity, Function1<? super Uri, Unit> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (Function1<Uri, Unit>) onResult;
    }

    @Override
    public Object invoke() {
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
        createNavigation.setAction("android.intent.action.PICK");
        createNavigation.intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Slide-in-from-bottom entry and fade-out exit animations for the transition.
        createNavigation.enterAnim = R.anim.slide_in_bottom;
        createNavigation.exitAnim = android.R.anim.fade_out;
        // The listener is attached before start(), which launches the request.
        createNavigation.setResultListener(new ImagePickResultHandler(this.onResult));
        createNavigation.start();
        return Unit.INSTANCE;
    }
}
