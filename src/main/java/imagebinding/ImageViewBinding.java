/*
 * Wraps the single ImageView of the image layout. Because the root is the only view, bind just
 * casts and looks nothing up.
 */
package imagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_image, whose root is the ImageView itself.
 */
public final class ImageViewBinding implements ViewBinding {
    public final ImageView root;

    public ImageViewBinding(ImageView root) {
        this.root = root;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }

    public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the ImageView itself, then added to the
        // parent by hand when asked.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageViewBinding bind(View rootView) {
        // A root of any other type throws ClassCastException here.
        return new ImageViewBinding((ImageView) rootView);
    }
}
