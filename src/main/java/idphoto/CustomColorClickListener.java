/*
 * Handles a tap on the custom-color entry by opening a color picker. The picker starts from the
 * current background color, and its result goes to CustomColorPickedHandler.
 */
package idphoto;

import android.view.View;

import colorutil.ColorHelper;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import app.dialog3.ColorPickerDialog;

public final class CustomColorClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

        ColorHelper colorHelper = ColorHelper.INSTANCE;
        // The current color is converted to a hex string with alpha fixed at 255, so the picker
        // always opens on an opaque version of the color.
        String currentColorStr = colorHelper.colorToHex(this.activity.backgroundColor, 255, true);
        String string = this.activity.getString(com.pelnerix.etool.R.string.id_photo_bg_color);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.id_photo_bg_color)");

        // The picker's title comes from the id_photo_bg_color string. The handler receives the
        // picked color as a string.
        ColorPickerDialog.showColorPicker(this.activity, currentColorStr, string, new CustomColorPickedHandler(this.activity));

        return kotlin.Unit.INSTANCE;
    }

    public CustomColorClickListener(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
