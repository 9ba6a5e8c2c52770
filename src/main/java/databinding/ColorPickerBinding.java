/*
 * Binds the dialog_color_picker layout: a ConstraintLayout root with a colour ring picker, colour
 * and alpha slide views, a colour text field, an image view, a title, a separator and an OK text.
 * inflate builds the tree, and bind looks up the eight children as one chain of nested checks,
 * each reached only when the one before it was found. The result is either a binding with no null
 * view or a NullPointerException that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.color_picker.ui.AlphaSlideView;
import com.pelnerix.color_picker.ui.ColorRingPickerView;
import com.pelnerix.color_picker.ui.ColorSlideView;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout dialog_color_picker.
 */
public final class ColorPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AlphaSlideView alphaSlide;
    public final TextView btnOk;
    public final ColorRingPickerView colorPicker;
    public final ColorSlideView colorSlide;
    public final EToolEditText etColor;
    public final ImageView ivColor;
    public final View sepLine;
    public final TextView tvTitle;

    /**
     * Public, so building directly skips bind's checks, and callers must pass non-null views
     * themselves.
     */
    public ColorPickerBinding(ConstraintLayout root, AlphaSlideView alphaSlide, TextView btnOk,
                              ColorRingPickerView colorPicker, ColorSlideView colorSlide, EToolEditText etColor,
                              ImageView ivColor, View sepLine, TextView tvTitle) {
        this.root = root;
        this.alphaSlide = alphaSlide;
        this.btnOk = btnOk;
        this.colorPicker = colorPicker;
        this.colorSlide = colorSlide;
        this.etColor = etColor;
        this.ivColor = ivColor;
        this.sepLine = sepLine;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate with a null parent and no attaching, so the root gets no parent layout
     * params.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent; the view is inflated unattached
     * and then added once with addView.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup and the chain stops at the first null, so id ends up as
     * the first missing view; e.g. with btn_ok present but color_picker absent, id is
     * R.id.color_picker when control reaches the throw.
     */
    public static ColorPickerBinding bind(View rootView) {
        int id = R.id.alpha_slide;
        AlphaSlideView alphaSlide = ViewBindings.findChildViewById(rootView, id);
        if (alphaSlide != null) {
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk != null) {
                id = R.id.color_picker;
                ColorRingPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
                if (colorPicker != null) {
                    id = R.id.color_slide;
                    ColorSlideView colorSlide = ViewBindings.findChildViewById(rootView, id);
                    if (colorSlide != null) {
                        id = R.id.et_color;
                        EToolEditText etColor = ViewBindings.findChildViewById(rootView, id);
                        if (etColor != null) {
                            id = R.id.iv_color;
                            ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
                            if (ivColor != null) {
                                id = R.id.sep_line;
                                // sepLine is typed as View, so a widget of any type with this id
                                // passes.
                                View sepLine = ViewBindings.findChildViewById(rootView, id);
                                if (sepLine != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Only here are all eight views known to be non-null;
                                        // rootView must be a ConstraintLayout or the cast throws.
                                        return new ColorPickerBinding((ConstraintLayout) rootView, alphaSlide, btnOk,
                                                colorPicker, colorSlide, etColor, ivColor, sepLine, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the int id into its
        // package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
