/*
 * Forwards the Uri produced by the camera path to IdPhotoChooseActivity.cropImage for the stored
 * activity, after rejecting a null Uri.
 */
package idphoto;

import android.net.Uri;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;

public final class PermissionGrantedUriHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Uri, kotlin.Unit> {
    public final IdPhotoChooseActivity activity;

    @Override
    public kotlin.Unit invoke(Uri uri) {
        Uri uri2 = uri;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri2, "it");
        // This does the same as ChosenUriHandler, so both the gallery path and the camera path
        // reach the same crop step.
        IdPhotoChooseActivity.cropImage(this.activity, uri2);
        return kotlin.Unit.INSTANCE;
    }

    public PermissionGrantedUriHandler(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
