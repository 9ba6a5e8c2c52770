package idphoto;

import android.view.View;

import colorutil.ColorHelper;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import app.dialog3.ColorPickerDialog;

/**
 * Opens the color picker, seeded with the current background color in hex.
 */
public final class CustomColorClickListener extends fb.j_2 implements eb.l_2<View, sa.j_2> {
    public final IdPhotoEditActivity activity;

    @Override
    public sa.j_2 invoke(View view) {
        v.d_2.j(view, "it");

        ColorHelper colorHelper = ColorHelper.INSTANCE;
        // The int color is turned into the picker's string form; the trailing arguments are kept
        // unchanged.
        String currentColorStr = ColorHelper.colorToHex(colorHelper, this.activity.backgroundColor, 0, false, 6);
        String string = this.activity.getString(com.pelnerix.etool.R.string.id_photo_bg_color);
        v.d_2.i(string, "getString(R.string.id_photo_bg_color)");

        ColorPickerDialog.showColorPicker(this.activity, currentColorStr, string, new CustomColorPickedHandler(this.activity));

        return sa.j_2.a;
    }

    public CustomColorClickListener(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
