package idphoto;

import android.view.View;
import android.widget.TextView;

import databinding.ItemPhotoColorCustomBinding;

/**
 * Builds the binding for the origin/custom row, whose root view is the TextView itself.
 */
public final class CustomColorItemViewCreator extends fb.j_2 implements eb.l_2<View, ItemPhotoColorCustomBinding> {
    public static final CustomColorItemViewCreator INSTANCE = new CustomColorItemViewCreator();

    @Override
    public ItemPhotoColorCustomBinding invoke(View view) {
        v.d_2.j(view, "it");
        return new ItemPhotoColorCustomBinding((TextView) view);
    }

    public CustomColorItemViewCreator() {
        super(1);
    }
}
