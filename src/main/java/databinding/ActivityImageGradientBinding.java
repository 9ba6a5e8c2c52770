/*
 * Binds the views of layout activity_image_gradient: inflate builds the hierarchy and bind
 * collects the image view, two color views and a save button into final fields, failing on the
 * first one absent. getRoot returns the LinearLayout that callers use as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/** View binding of layout activity_image_gradient. */
public final class ActivityImageGradientBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    /**
     * Typed as plain View, so bind accepts any widget under start_color and end_color without a
     * narrowing cast.
     */
    public final View startColor;
    public final View endColor;
    public final Button btnSaveImage;

    public ActivityImageGradientBinding(LinearLayout root, ImageView ivImage, View startColor, View endColor, Button btnSaveImage) {
        this.root = root;
        this.ivImage = ivImage;
        this.startColor = startColor;
        this.endColor = endColor;
        this.btnSaveImage = btnSaveImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root detached.
     */
    public static ActivityImageGradientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attaching is requested, addView does it rather than the inflater, so attachToParent
     * true needs a non-null parent.
     */
    public static ActivityImageGradientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_gradient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id, in the order iv_image, start_color,
     * end_color, btn_save_image, that has no matching view; then casts rootView to LinearLayout.
     */
    public static ActivityImageGradientBinding bind(View rootView) {
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        View startColor = ViewBindings.findChildViewById(rootView, R.id.start_color);
        if (startColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.start_color)));
        }
        View endColor = ViewBindings.findChildViewById(rootView, R.id.end_color);
        if (endColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.end_color)));
        }
        Button btnSaveImage = ViewBindings.findChildViewById(rootView, R.id.btn_save_image);
        if (btnSaveImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save_image)));
        }
        return new ActivityImageGradientBinding((LinearLayout) rootView, ivImage, startColor, endColor, btnSaveImage);
    }
}
