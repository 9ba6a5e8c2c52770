/*
 * Binds the two text rows of the color list. Kind 0 is the origin-photo entry and any other kind
 * is the custom-color entry. Each row compares selectedIndex with a fixed position (0 or 1),
 * highlights itself in the primary color when selected, and attaches its click listener. Binding
 * also changes the displayed photo, so rebinding these rows changes what layoutPhoto shows.
 */
package idphoto;

import android.widget.TextView;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import databinding.ItemPhotoColorCustomBinding;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

public final class CustomColorTabBinder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Integer, CustomColorItem, ItemPhotoColorCustomBinding, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(Integer num, CustomColorItem customColorItem, ItemPhotoColorCustomBinding itemPhotoColorCustomBinding) {
        // The position is read but not used; selection is tested against 0 and 1, so these entries
        // must sit at those list positions.
        num.intValue();
        CustomColorItem data = customColorItem;
        ItemPhotoColorCustomBinding binding = itemPhotoColorCustomBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");

        // The kind field alone decides which entry this row is.
        if (data.kind == 0) {
            if (this.activity.selectedIndex == 0) {
                // When the origin entry is selected, the cached bitmap is shown.
                // ResetColorSelectionJob sets selectedIndex to 0 and rebinds this row, and that
                // rebind lands here.
                IdPhotoEditActivity.showBitmap(this.activity, this.activity.cachedBitmap);
                binding.root.setTextColor(CommonUtils.getColor(com.pelnerix.etool.R.color.primary, null, 2));
            } else {
                // Every rebind of the origin row while it is not selected shows resultBitmap
                // again.
                IdPhotoEditActivity.showBitmap(this.activity, this.activity.resultBitmap);
                binding.root.setTextColor(CommonUtils.getColor(com.pelnerix.etool.R.color.gray1, null, 2));
            }
            binding.root.setText(this.activity.getString(com.pelnerix.etool.R.string.id_photo_origin_photo));
            TextView textView = binding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.root");
            ViewClickUtils.setClickWithDelay(textView, 0L, new OriginPhotoClickListener(this.activity), 1);
        } else {
            // The custom entry shows resultBitmap only while it is selected. When it is not, it
            // leaves the current bitmap as it is.
            if (this.activity.selectedIndex == 1) {
                IdPhotoEditActivity.showBitmap(this.activity, this.activity.resultBitmap);
                binding.root.setTextColor(CommonUtils.getColor(com.pelnerix.etool.R.color.primary, null, 2));
            } else {
                // Only the text color changes here, so the photo shown by the origin row or by a
                // preset row stays on screen.
                binding.root.setTextColor(CommonUtils.getColor(com.pelnerix.etool.R.color.gray1, null, 2));
            }
            binding.root.setText(this.activity.getString(com.pelnerix.etool.R.string.id_photo_color_custom));
            TextView textView2 = binding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.root");
            ViewClickUtils.setClickWithDelay(textView2, 0L, new CustomColorClickListener(this.activity), 1);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CustomColorTabBinder(IdPhotoEditActivity idPhotoEditActivity) {
        super(3);
        this.activity = idPhotoEditActivity;
    }
}
