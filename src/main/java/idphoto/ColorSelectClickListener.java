/*
 * Handles a tap on a preset color row. It shows the processed bitmap, stores the row's color as
 * the activity's background color, moves selectedIndex to this row, and paints layoutPhoto with
 * that color.
 */
package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

public final class ColorSelectClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final IdPhotoEditActivity activity;
    public final ColorItem item;
    public final int index;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // Switching back to resultBitmap means that picking a preset color also leaves the
        // origin-photo view.
        IdPhotoEditActivity.showBitmap(this.activity, this.activity.resultBitmap);
        this.activity.backgroundColor = this.item.color;

        // Both the old and the new position are rebound so that both rows redraw against
        // selectedIndex; otherwise the previous row would keep its ring.
        this.activity.getColorAdapter().rebindAt(this.activity.selectedIndex, null);
        this.activity.selectedIndex = this.index;
        this.activity.getColorAdapter().rebindAt(this.index, null);
        this.activity.getBinding().layoutPhoto.setBackgroundColor(this.activity.backgroundColor);

        return kotlin.Unit.INSTANCE;
    }

    public ColorSelectClickListener(IdPhotoEditActivity idPhotoEditActivity, ColorItem colorItem, int i) {
        super(1);
        this.activity = idPhotoEditActivity;
        this.item = colorItem;
        this.index = i;
    }
}
