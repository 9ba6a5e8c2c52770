package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;

/**
 * Click on the gallery source: checks permission first, then opens the image picker.
 */
public final class ChooseSourceClickListener extends fb.j_2 implements eb.l_2<View, sa.j_2> {
    public final IdPhotoChooseActivity activity;

    @Override
    public sa.j_2 invoke(View view) {
        v.d_2.j(view, "it");

        ChosenUriHandler chosenUriHandler = new ChosenUriHandler(this.activity);
        v.d_2.j(this.activity, "activity");
        // On failure ShowChooseImageFailed runs instead; the picker only starts through the
        // PickImageAction.
        PermissionUtils.requestWithFailureCheck(this.activity, ShowChooseImageFailed.INSTANCE, new PickImageAction(this.activity, chosenUriHandler));

        return sa.j_2.a;
    }

    public ChooseSourceClickListener(IdPhotoChooseActivity idPhotoChooseActivity) {
        super(1);
        this.activity = idPhotoChooseActivity;
    }
}
