/*
 * Binds activity_image_color_picker: a ColorPickImageView, the positon_color text, a cursor color
 * view, a button row with four direction images and a choose-image button. bind resolves these one
 * at a time, with an early throw for each, so the first absent view ends the call. Bindings
 * obtained through bind or inflate have every field non-null. The public constructor accepts any
 * references without checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.ColorPickImageView;

/** View binding of layout activity_image_color_picker. */
public final class ImageColorPickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ColorPickImageView imageView;
    /**
     * Field name matches the R.id.positon_color id it is bound from in bind.
     */
    public final TextView positonColor;
    public final View cursorColor;
    public final LinearLayout flowBtn;
    public final ImageView btnLeft;
    public final ImageView btnTop;
    public final ImageView btnRight;
    public final ImageView btnBottom;
    public final Button btnChooseImage;

    /**
     * Assigns the references directly; nothing here rejects null, so a caller using it directly
     * owns that check.
     */
    public ImageColorPickerBinding(LinearLayout root, ColorPickImageView imageView, TextView positonColor, View cursorColor, LinearLayout flowBtn, ImageView btnLeft, ImageView btnTop, ImageView btnRight, ImageView btnBottom, Button btnChooseImage) {
        this.root = root;
        this.imageView = imageView;
        this.positonColor = positonColor;
        this.cursorColor = cursorColor;
        this.flowBtn = flowBtn;
        this.btnLeft = btnLeft;
        this.btnTop = btnTop;
        this.btnRight = btnRight;
        this.btnBottom = btnBottom;
        this.btnChooseImage = btnChooseImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ImageColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false means the inflater does not attach the root; a non-null parent only supplies
        // layout params, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.activity_image_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check repeats its id in both the lookup and the message, so editing one without the
     * other would make the message name the wrong view. Checks run top to bottom: if both
     * cursor_color and btn_top are absent, only cursor_color is reported, because it is checked
     * first.
     */
    public static ImageColorPickerBinding bind(View rootView) {
        ColorPickImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
        }
        TextView positonColor = ViewBindings.findChildViewById(rootView, R.id.positon_color);
        if (positonColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.positon_color)));
        }
        View cursorColor = ViewBindings.findChildViewById(rootView, R.id.cursor_color);
        if (cursorColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cursor_color)));
        }
        LinearLayout flowBtn = ViewBindings.findChildViewById(rootView, R.id.flow_btn);
        if (flowBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.flow_btn)));
        }
        // The four direction images are looked up from the root, not from flowBtn, so they only
        // need to be somewhere under the root.
        ImageView btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_left);
        if (btnLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_left)));
        }
        ImageView btnTop = ViewBindings.findChildViewById(rootView, R.id.btn_top);
        if (btnTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_top)));
        }
        ImageView btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
        if (btnRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_right)));
        }
        ImageView btnBottom = ViewBindings.findChildViewById(rootView, R.id.btn_bottom);
        if (btnBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_bottom)));
        }
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        // The root is cast only after all nine children were found; a root that is not a
        // LinearLayout throws ClassCastException here.
        return new ImageColorPickerBinding((LinearLayout) rootView, imageView, positonColor, cursorColor, flowBtn, btnLeft, btnTop, btnRight, btnBottom, btnChooseImage);
    }
}
