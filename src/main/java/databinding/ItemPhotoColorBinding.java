/*
 * Gives typed access to the item_photo_color views. inflate builds the tree and passes it to bind,
 * which finds the color image and the selection mark under the root and stores them with it. If
 * either view is missing, bind throws, so a constructed binding always holds both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_photo_color.
 */
public final class ItemPhotoColorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivColor;
    public final ImageView ivSelected;

    public ItemPhotoColorBinding(ConstraintLayout root, ImageView ivColor, ImageView ivSelected) {
        this.root = root;
        this.ivColor = ivColor;
        this.ivSelected = ivSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemPhotoColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here. The view is added by hand so that the
        // inflated root stays the returned value.
        View root = inflater.inflate(R.layout.item_photo_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoColorBinding bind(View rootView) {
        int id = R.id.iv_color;
        ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
        if (ivColor != null) {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected != null) {
                // The root must be a ConstraintLayout; any other root type fails this cast with a
                // ClassCastException.
                return new ItemPhotoColorBinding((ConstraintLayout) rootView, ivColor, ivSelected);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
