/*
 * Opens the ID photo edit screen for a cropped image. It builds a navigation request on the choose
 * activity for the path tool_office/id_photo_edit, attaches the image Uri and the chosen aspect
 * ratio, sets a slide-in-right enter animation, and starts it.
 */
package idphoto;

import android.net.Uri;

import com.pelnerix.etool.base.crop.CropImageActivity;
import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

public final class CropLauncher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Uri, CropImageActivity.AspectRatio, kotlin.Unit> {
    public final IdPhotoChooseActivity activity;

    @Override
    public kotlin.Unit invoke(Uri uri, CropImageActivity.AspectRatio aspectRatio) {
        Uri uri2 = uri;
        CropImageActivity.AspectRatio ratio = aspectRatio;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri2, "uri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratio, "aspectRatio");

        NavigationHelper none = NavigationHelper.NONE;
        NavigationRequest request = NavigationHelper.createNavigation(this.activity);
        request.path("tool_office/id_photo_edit");
        // The Uri is sent as a string under key_uri, so the receiving screen has to parse it back
        // into a Uri.
        request.putString("key_uri", uri2.toString());
        // The aspect ratio is placed directly on the underlying intent under key_size rather than
        // through a typed helper.
        request.intent.putExtra("key_size", ratio);
        // The enter animation is set before start, so the transition uses it.
        request.enterAnim = com.pelnerix.etool.R.anim.slide_in_right;
        request.start();
        return kotlin.Unit.INSTANCE;
    }

    public CropLauncher(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(2);
        this.activity = idPhotoChooseActivity;
    }
}
