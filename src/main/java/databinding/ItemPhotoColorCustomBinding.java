/*
 * Wraps the item_photo_color_custom layout, whose only view is its TextView root, so there is no
 * child lookup. inflate builds the view, and bind checks it for null and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_photo_color_custom, whose root is the TextView itself.
 */
public final class ItemPhotoColorCustomBinding implements ViewBinding {
    public final TextView root;

    public ItemPhotoColorCustomBinding(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static ItemPhotoColorCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_color_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoColorCustomBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a TextView fails here with a ClassCastException rather than a
        // missing-view error.
        return new ItemPhotoColorCustomBinding((TextView) rootView);
    }
}
