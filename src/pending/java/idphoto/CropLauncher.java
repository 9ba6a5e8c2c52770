package idphoto;

import android.net.Uri;

import com.pelnerix.etool.base.crop.CropImageActivity;
import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

/**
 * Opens the edit screen for a picked image, passing the image uri as a string and the chosen
 * aspect ratio.
 */
public final class CropLauncher extends fb.j_2 implements eb.p_2<Uri, CropImageActivity.AspectRatio, sa.j_2> {
    public final IdPhotoChooseActivity activity;

    @Override
    public sa.j_2 g(Uri uri, CropImageActivity.AspectRatio aspectRatio) {
        Uri uri2 = uri;
        CropImageActivity.AspectRatio ratio = aspectRatio;
        v.d_2.j(uri2, "uri");
        v.d_2.j(ratio, "aspectRatio");

        NavigationHelper none = NavigationHelper.NONE;
        NavigationRequest request = NavigationHelper.createNavigation(this.activity);
        request.path("tool_office/id_photo_edit");
        // The uri travels as a string under "key_uri", so the edit screen has to parse it back.
        request.putString("key_uri", uri2.toString());
        // The ratio goes straight onto the intent, so AspectRatio must be storable as an intent
        // extra.
        request.intent.putExtra("key_size", ratio);
        request.enterAnim = com.pelnerix.etool.R.anim.slide_in_right;
        request.start();
        return sa.j_2.a;
    }

    public CropLauncher(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(2);
        this.activity = idPhotoChooseActivity;
    }
}
