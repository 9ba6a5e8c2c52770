/*
 * Handles a tap on the take-photo control. It builds a PermissionGrantedUriHandler and passes it,
 * inside a TakePhotoAction, to PermissionUtils2.requestPermissions along with the permissions to
 * request and two denial callbacks.
 */
package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.permission.PermissionUtils2;
import app.picker.ShowPermissionDenied;
import app.picker.ShowPermissionDeniedAlt;
import app.picker.TakePhotoAction;

public final class PermissionRequestClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final IdPhotoChooseActivity activity;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

        PermissionGrantedUriHandler permissionGrantedUriHandler = new PermissionGrantedUriHandler(this.activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "activity");
        // Three permissions are requested together: camera, read external storage and write
        // external storage. ShowPermissionDenied and ShowPermissionDeniedAlt are passed as the two
        // callbacks ahead of the action.
        PermissionUtils2.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, ShowPermissionDenied.INSTANCE, ShowPermissionDeniedAlt.INSTANCE, new TakePhotoAction(this.activity, permissionGrantedUriHandler));

        return kotlin.Unit.INSTANCE;
    }

    public PermissionRequestClickListener(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
