/*
 * Applies a color returned by the picker: it moves the selection to the custom entry, then parses
 * the color and paints layoutPhoto with it.
 */
package idphoto;

import android.graphics.Color;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

public final class CustomColorPickedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(String color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "it");

        // index 1 is the custom color entry
        this.activity.getColorAdapter().rebindAt(this.activity.selectedIndex, null);
        this.activity.selectedIndex = 1;
        this.activity.getColorAdapter().rebindAt(this.activity.selectedIndex, null);

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        this.activity.backgroundColor = Color.parseColor(color);
        this.activity.getBinding().layoutPhoto.setBackgroundColor(this.activity.backgroundColor);

        return kotlin.Unit.INSTANCE;
    }

    public CustomColorPickedHandler(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
