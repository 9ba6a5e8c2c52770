package app.picker;

import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

/**
 * Launches the system image picker on external images and routes the result to
 * ImagePickResultHandler.
 */
public final class PickImageAction extends fb.j_2 implements eb.a_2 {
    public final BaseActivity host;
    public final eb.l_2<Uri, sa.j_2> onResult;

    public PickImageAction(BaseActivity baseActivity, eb.l_2<? super Uri, sa.j_2> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (eb.l_2<Uri, sa.j_2>) onResult;
    }

    @Override
    public Object invoke() {
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
        createNavigation.setAction("android.intent.action.PICK");
        // The picker is limited to images from the external media store.
        createNavigation.intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // These animations apply to this navigation only.
        createNavigation.enterAnim = R.anim.slide_in_bottom;
        createNavigation.exitAnim = android.R.anim.fade_out;
        createNavigation.setResultListener(new ImagePickResultHandler(this.onResult));
        createNavigation.start();
        return sa.j_2.a;
    }
}
