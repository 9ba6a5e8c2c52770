/*
 * Binds one preset color row of the IdPhotoEditActivity color list. It compares the row's position
 * with activity.selectedIndex to choose its size and selection ring, paints the swatch with the
 * entry's color, and attaches a ColorSelectClickListener. Because the row reads selectedIndex each
 * time it is bound, rebinding the row is how a change of selection reaches the screen.
 */
package idphoto;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import databinding.ItemPhotoColorBinding;
import app.observer.RoundOutlineProvider;
import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

public final class ColorItemBinder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Integer, ColorItem, ItemPhotoColorBinding, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(Integer num, ColorItem colorItem, ItemPhotoColorBinding itemPhotoColorBinding) {
        int intValue = num.intValue();
        ColorItem data = colorItem;
        ItemPhotoColorBinding binding = itemPhotoColorBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");

        // the white entry (-1) always shows a ring so it stays visible on a light background
        if (data.color == -1) {
            // The white swatch grows when it is selected. At position 3 with selectedIndex 3 it is
            // 24dp square, and 22dp when another row is selected.
            binding.ivColor.getLayoutParams().width = this.activity.selectedIndex == intValue ? CommonUtils.dpToPxInt(24) : CommonUtils.dpToPxInt(22);
            binding.ivColor.getLayoutParams().height = this.activity.selectedIndex == intValue ? CommonUtils.dpToPxInt(24) : CommonUtils.dpToPxInt(22);

            // The ring stays 4dp wider than the swatch in both states (28 against 24, 26 against
            // 22), which leaves a 2dp border on each side.
            binding.ivSelected.getLayoutParams().width = this.activity.selectedIndex == intValue ? CommonUtils.dpToPxInt(28) : CommonUtils.dpToPxInt(26);
            binding.ivSelected.getLayoutParams().height = this.activity.selectedIndex == intValue ? CommonUtils.dpToPxInt(28) : CommonUtils.dpToPxInt(26);

            ImageView imageView = binding.ivSelected;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSelected");
            ViewUtils.makeVisible(imageView);
            // The ring is always visible for white, so selection is shown by changing its drawable
            // from gray to the selected shape.
            binding.ivSelected.setBackground(CommonUtils.getDrawable(this.activity.selectedIndex == intValue ? com.pelnerix.etool.R.drawable.shape_id_photo_color_selected : com.pelnerix.etool.R.drawable.shape_id_photo_color_gray, null, 2));
        } else {
            // For every other color the ring is shown only on the selected row, and the swatch
            // keeps its layout size.
            ImageView imageView2 = binding.ivSelected;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSelected");
            ViewUtils.setVisible(imageView2, this.activity.selectedIndex == intValue);
        }

        View view = binding.ivColor;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.ivColor");
        // Clipping to a rounded outline with a 4dp radius gives the swatch rounded corners. The
        // background color set below is drawn inside that clip.
        float dp = CommonUtils.dpToPx(4.0f);
        view.setOutlineProvider(new RoundOutlineProvider(dp));
        view.setClipToOutline(true);

        binding.ivColor.setBackgroundColor(data.color);
        ConstraintLayout constraintLayout = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        // The listener captures this row's position and entry, so a click selects exactly the row
        // that was bound here.
        ViewClickUtils.setClickWithDelay(constraintLayout, 0L, new ColorSelectClickListener(this.activity, data, intValue), 1);

        return kotlin.Unit.INSTANCE;
    }

    public ColorItemBinder(IdPhotoEditActivity idPhotoEditActivity) {
        super(3);
        this.activity = idPhotoEditActivity;
    }
}
