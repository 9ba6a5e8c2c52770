/*
 * Builds the ItemPhotoColorBinding for a preset color row by looking up its two ImageView children
 * under the root view, which is cast to ConstraintLayout. The shared INSTANCE holds no state.
 */
package idphoto;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.ItemPhotoColorBinding;

public final class ColorItemViewCreator extends kotlin.jvm.internal.Lambda<ItemPhotoColorBinding> implements kotlin.jvm.functions.Function1<View, ItemPhotoColorBinding> {
    public static final ColorItemViewCreator INSTANCE = new ColorItemViewCreator();

    @Override
    public ItemPhotoColorBinding invoke(View view) {
        View view2 = view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
        // i always holds the id currently being looked up, so the exception below names the child
        // that was actually missing.
        int i = com.pelnerix.etool.R.id.iv_color;

        ImageView ivColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, com.pelnerix.etool.R.id.iv_color);
        if (ivColor != null) {
            i = com.pelnerix.etool.R.id.iv_selected;
            ImageView ivSelected = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, com.pelnerix.etool.R.id.iv_selected);
            if (ivSelected != null) {
                return new ItemPhotoColorBinding((ConstraintLayout) view2, ivColor, ivSelected);
            }
        }
        // This is reached when either lookup returns null. For example, if iv_color is found but
        // iv_selected is not, the message names iv_selected.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }

    public ColorItemViewCreator() {
        super(1);
    }
}
