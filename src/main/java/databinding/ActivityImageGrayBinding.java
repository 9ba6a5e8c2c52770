/*
 * Binds the views of layout activity_image_gray: inflate builds the hierarchy and passes its root
 * to bind, which finds three buttons, a zoomable image view and an image section, and throws at
 * the first one absent. Callers reach each view through the final fields and set getRoot, a
 * ConstraintLayout, as content.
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

/** View binding of layout activity_image_gray. */
public final class ActivityImageGrayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnChooseImage;
    public final Button btnSave;
    public final Button btnTranspose;
    /**
     * Read from R.id.iv_image rather than an id named after the field, so any change to that id in
     * the layout must be mirrored in bind.
     */
    public final SubsamplingScaleImageView ivResult;
    public final LinearLayout layoutImg;

    public ActivityImageGrayBinding(ConstraintLayout root, Button btnChooseImage, Button btnSave, Button btnTranspose, SubsamplingScaleImageView ivResult, LinearLayout layoutImg) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnSave = btnSave;
        this.btnTranspose = btnTranspose;
        this.ivResult = ivResult;
        this.layoutImg = layoutImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    public static ActivityImageGrayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater, which is never told to attach;
     * addView attaches when attachToParent is true, so parent must then be non-null.
     */
    public static ActivityImageGrayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_gray, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btn_choose_image, btn_save, btn_transpose, iv_image, layout_img,
     * and the thrown message names the first one that returns null.
     */
    public static ActivityImageGrayBinding bind(View rootView) {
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
        SubsamplingScaleImageView ivResult = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, R.id.layout_img);
        if (layoutImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_img)));
        }
        // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
        return new ActivityImageGrayBinding((ConstraintLayout) rootView, btnChooseImage, btnSave, btnTranspose, ivResult, layoutImg);
    }
}
