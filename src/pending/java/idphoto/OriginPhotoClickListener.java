package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

/**
 * Click on the origin-photo entry; launches ResetColorSelectionJob on the activity scope.
 */
public final class OriginPhotoClickListener extends fb.j_2 implements eb.l_2<View, sa.j_2> {
    public final IdPhotoEditActivity activity;

    @Override
    public sa.j_2 invoke(View view) {
        v.d_2.j(view, "it");
        fb.e_2.o(this.activity, null, 0, new ResetColorSelectionJob(this.activity, null), 3, null);
        return sa.j_2.a;
    }

    public OriginPhotoClickListener(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
