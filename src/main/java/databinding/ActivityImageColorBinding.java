/*
 * Binds the views of layout activity_image_color: inflate builds the hierarchy and passes its root
 * to bind, which finds three buttons, the zoomable image view and an image section, and throws at
 * the first one absent. The final fields let callers reach each view directly, and getRoot returns
 * the ConstraintLayout used as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;

/** View binding of layout activity_image_color. */
public final class ActivityImageColorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnChooseImage;
    public final Button btnSave;
    public final Button btnTranspose;
    /**
     * Bound to R.id.iv_image, not to an id matching the field name, so renaming that id in the
     * layout must be matched in bind.
     */
    public final SubsamplingScaleImageView imageView;
    public final LinearLayout layoutImg;

    public ActivityImageColorBinding(ConstraintLayout root, Button btnChooseImage, Button btnSave, Button btnTranspose, SubsamplingScaleImageView imageView, LinearLayout layoutImg) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnSave = btnSave;
        this.btnTranspose = btnTranspose;
        this.imageView = imageView;
        this.layoutImg = layoutImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityImageColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always asked not to attach; parent only provides layout parameters, and
     * addView runs when attachToParent is true, which then needs parent to be non-null.
     */
    public static ActivityImageColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next one starts, so the NullPointerException message names
     * the first missing id in this order: btn_choose_image, btn_save, btn_transpose, iv_image,
     * layout_img.
     */
    public static ActivityImageColorBinding bind(View rootView) {
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
        }
        Button btnTranspose = ViewBindings.findChildViewById(rootView, R.id.btn_transpose);
        if (btnTranspose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_transpose)));
        }
        SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, R.id.layout_img);
        if (layoutImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_img)));
        }
        // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
        // type throws ClassCastException here.
        return new ActivityImageColorBinding((ConstraintLayout) rootView, btnChooseImage, btnSave, btnTranspose, imageView, layoutImg);
    }
}
