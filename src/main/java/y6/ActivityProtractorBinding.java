/*
 * Holds one row's root, image and delete icon. It has no inflate or bind and looks nothing up. Its
 * creator passes the views in, and getRoot returns the root it was given.
 */
package y6;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_image_splicing (one stitch row); ImageItemBindingFactory builds it. */
public final class ActivityProtractorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivDelete;
    public final ImageView ivImage;

    public ActivityProtractorBinding(ConstraintLayout root, ImageView ivDelete, ImageView ivImage) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
