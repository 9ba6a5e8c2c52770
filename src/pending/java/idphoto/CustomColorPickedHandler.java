package idphoto;

import android.graphics.Color;

import adapter.AdapterNotifier;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

/**
 * Applies a hex color string chosen in the picker as the background.
 */
public final class CustomColorPickedHandler extends fb.j_2 implements eb.l_2<String, sa.j_2> {
    public final IdPhotoEditActivity activity;

    @Override
    public sa.j_2 invoke(String color) {
        v.d_2.j(color, "it");

        // index 1 is the custom color entry
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.activity.selectedIndex, null, 2, null);
        this.activity.selectedIndex = 1;
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.activity.selectedIndex, null, 2, null);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        this.activity.backgroundColor = Color.parseColor(color);
        this.activity.getBinding().layoutPhoto.setBackgroundColor(this.activity.backgroundColor);

        return sa.j_2.a;
    }

    public CustomColorPickedHandler(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
