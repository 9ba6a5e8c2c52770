/*
 * Handles a click on the image-choosing control of IdPhotoChooseActivity. It builds a
 * ChosenUriHandler for the activity, wraps it in a PickImageAction, and passes that to
 * PermissionUtils.requestWithFailureCheck together with ShowChooseImageFailed.
 */
package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;

public final class ChooseSourceClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final IdPhotoChooseActivity activity;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

        // A new handler is built on every click; it passes any Uri it receives on to
        // IdPhotoChooseActivity.cropImage.
        ChosenUriHandler chosenUriHandler = new ChosenUriHandler(this.activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "activity");
        PermissionUtils.requestWithFailureCheck(this.activity, ShowChooseImageFailed.INSTANCE, new PickImageAction(this.activity, chosenUriHandler));

        return kotlin.Unit.INSTANCE;
    }

    public ChooseSourceClickListener(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
