package app.picker;

import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

import java.util.List;

/**
 * Launches the image picker with ALLOW_MULTIPLE; the results are handled by
 * MultiImagePickResultHandler.
 */
public final class PickMultipleImagesAction extends fb.j_2 implements eb.a_2 {
    public final BaseActivity host;
    public final eb.l_2<List<? extends Uri>, sa.j_2> onResult;

    public PickMultipleImagesAction(BaseActivity baseActivity, eb.l_2<? super List<? extends Uri>, sa.j_2> onResult) {
        super(0);
        this.host = baseActivity;
        this.onResult = (eb.l_2<List<? extends Uri>, sa.j_2>) (eb.l_2) onResult;
    }

    @Override
    public Object invoke() {
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.host);
        createNavigation.intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        createNavigation.setAction("android.intent.action.PICK");
        // Pickers that ignore this extra return one uri in getData, and the handler copes with
        // that case.
        createNavigation.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        createNavigation.setResultListener(new MultiImagePickResultHandler(this.onResult));
        createNavigation.start();
        return sa.j_2.a;
    }
}
