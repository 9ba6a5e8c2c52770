package idphoto;

import android.view.View;

import adapter.AdapterNotifier;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

/**
 * Click on a preset color: applies it as the background and moves the selection to this row.
 */
public final class ColorSelectClickListener extends fb.j_2 implements eb.l_2<View, sa.j_2> {
    public final IdPhotoEditActivity activity;
    public final ColorItem item;
    public final int index;

    @Override
    public sa.j_2 invoke(View view) {
        v.d_2.j(view, "it");
        // Shows the processed bitmap, since the origin entry may have shown the cached one.
        IdPhotoEditActivity.showBitmap(this.activity, this.activity.resultBitmap);
        this.activity.backgroundColor = this.item.color;

        // The old row is refreshed before selectedIndex changes, then the new one after, so both
        // redraw.
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.activity.selectedIndex, null, 2, null);
        this.activity.selectedIndex = this.index;
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.index, null, 2, null);
        this.activity.getBinding().layoutPhoto.setBackgroundColor(this.activity.backgroundColor);

        return sa.j_2.a;
    }

    public ColorSelectClickListener(IdPhotoEditActivity idPhotoEditActivity, ColorItem colorItem, int i) {
        super(1);
        this.activity = idPhotoEditActivity;
        this.item = colorItem;
        this.index = i;
    }
}
