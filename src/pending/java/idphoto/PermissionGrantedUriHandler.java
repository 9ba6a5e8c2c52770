package idphoto;

import android.net.Uri;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;

/**
 * Receives the uri from the camera flow and sends it to cropping.
 */
public final class PermissionGrantedUriHandler extends fb.j_2 implements eb.l_2<Uri, sa.j_2> {
    public final IdPhotoChooseActivity activity;

    @Override
    public sa.j_2 invoke(Uri uri) {
        Uri uri2 = uri;
        v.d_2.j(uri2, "it");
        IdPhotoChooseActivity.cropImage(this.activity, uri2);
        return sa.j_2.a;
    }

    public PermissionGrantedUriHandler(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
