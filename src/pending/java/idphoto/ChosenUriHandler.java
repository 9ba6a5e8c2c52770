package idphoto;

import android.net.Uri;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;

/**
 * Receives the uri picked from the gallery and hands it to the crop step.
 */
public final class ChosenUriHandler extends fb.j_2 implements eb.l_2<Uri, sa.j_2> {
    public final IdPhotoChooseActivity activity;

    @Override
    public sa.j_2 invoke(Uri uri) {
        Uri uri2 = uri;
        v.d_2.j(uri2, "it");
        // Same action as PermissionGrantedUriHandler; both sources end in cropImage.
        IdPhotoChooseActivity.cropImage(this.activity, uri2);
        return sa.j_2.a;
    }

    public ChosenUriHandler(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
