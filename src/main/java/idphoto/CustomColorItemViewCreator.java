/*
 * Wraps the inflated row view in an ItemPhotoColorCustomBinding; the shared INSTANCE holds no
 * state.
 */
package idphoto;

import android.view.View;
import android.widget.TextView;

import databinding.ItemPhotoColorCustomBinding;

public final class CustomColorItemViewCreator extends kotlin.jvm.internal.Lambda<ItemPhotoColorCustomBinding> implements kotlin.jvm.functions.Function1<View, ItemPhotoColorCustomBinding> {
    public static final CustomColorItemViewCreator INSTANCE = new CustomColorItemViewCreator();

    @Override
    public ItemPhotoColorCustomBinding invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // The root view is cast directly to TextView, so the layout for this row type must have a
        // TextView as its root.
        return new ItemPhotoColorCustomBinding((TextView) view);
    }

    public CustomColorItemViewCreator() {
        super(1);
    }
}
