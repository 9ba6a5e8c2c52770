package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.permission.PermissionUtils2;
import app.picker.ShowPermissionDenied;
import app.picker.ShowPermissionDeniedAlt;
import app.picker.TakePhotoAction;

/**
 * Click on the camera source: asks for camera and storage permissions before taking a photo.
 */
public final class PermissionRequestClickListener extends fb.j_2 implements eb.l_2<View, sa.j_2> {
    public final IdPhotoChooseActivity activity;

    @Override
    public sa.j_2 invoke(View view) {
        v.d_2.j(view, "it");

        PermissionGrantedUriHandler permissionGrantedUriHandler = new PermissionGrantedUriHandler(this.activity);
        v.d_2.j(this.activity, "activity");
        // Two denial handlers are passed; TakePhotoAction runs only once the requests are handled,
        // and its result goes to PermissionGrantedUriHandler.
        PermissionUtils2.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, ShowPermissionDenied.INSTANCE, ShowPermissionDeniedAlt.INSTANCE, new TakePhotoAction(this.activity, permissionGrantedUriHandler));

        return sa.j_2.a;
    }

    public PermissionRequestClickListener(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
