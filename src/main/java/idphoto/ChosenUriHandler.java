/*
 * Takes a chosen image Uri and passes it straight to IdPhotoChooseActivity.cropImage for the
 * stored activity, after rejecting a null Uri.
 */
package idphoto;

import android.net.Uri;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;

public final class ChosenUriHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Uri, kotlin.Unit> {
    public final IdPhotoChooseActivity activity;

    @Override
    public kotlin.Unit invoke(Uri uri) {
        Uri uri2 = uri;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri2, "it");
        // cropImage is static and takes the activity as an argument, so this handler holds no
        // state apart from the activity reference.
        IdPhotoChooseActivity.cropImage(this.activity, uri2);
        return kotlin.Unit.INSTANCE;
    }

    public ChosenUriHandler(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
