/*
 * Inflates or binds the image row with its delete and image views, and throws as soon as either
 * child id is missing.
 */
package imagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_image_to_pdf.
 */
public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivDelete;
    public final ImageView ivImage;

    public ImageItemBinding(ConstraintLayout root, ImageView ivDelete, ImageView ivImage) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the call returns the row itself rather than the
        // parent, and the root still gets the parent's layout params. It is added to the parent by
        // hand when asked.
        View root = inflater.inflate(R.layout.item_image_to_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageItemBinding bind(View rootView) {
        // id always holds the lookup in progress, so the error names the first view that was not
        // found.
        int id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new ImageItemBinding((ConstraintLayout) rootView, ivDelete, ivImage);
            }
        }
        // Reached when either lookup returned null. getResourceName gives the full
        // package:type/name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
