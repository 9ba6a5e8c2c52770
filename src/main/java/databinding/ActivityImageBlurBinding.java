/*
 * Binds the views of layout activity_image_blur: inflate builds the hierarchy and passes its root
 * to bind. bind fetches two buttons, the zoomable image view, two LinearLayout sections and a
 * SeekBar by id and keeps them in final fields. It fails fast on the first absent view, so a
 * returned binding always holds every view, and getRoot gives the ConstraintLayout that callers
 * set as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;

/** View binding of layout activity_image_blur. */
public final class ActivityImageBlurBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument to ConstraintLayout, so a layout whose top element is
     * another type throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final Button btnChooseImage;
    public final Button btnSaveImage;
    public final SubsamplingScaleImageView ivImage;
    public final LinearLayout layoutChooseImage;
    public final LinearLayout layoutSetRadius;
    public final SeekBar seekBar;

    public ActivityImageBlurBinding(ConstraintLayout rootView, Button btnChooseImage, Button btnSaveImage, SubsamplingScaleImageView ivImage, LinearLayout layoutChooseImage, LinearLayout layoutSetRadius, SeekBar seekBar) {
        this.rootView = rootView;
        this.btnChooseImage = btnChooseImage;
        this.btnSaveImage = btnSaveImage;
        this.ivImage = ivImage;
        this.layoutChooseImage = layoutChooseImage;
        this.layoutSetRadius = layoutSetRadius;
        this.seekBar = seekBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the returned root is
     * detached.
     */
    public static ActivityImageBlurBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never allowed to attach; attaching happens only through the addView call,
     * and only when attachToParent is true, which then needs a non-null parent.
     */
    public static ActivityImageBlurBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_blur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in declaration order and throws NullPointerException naming the first one
     * missing; for example, if btn_save_image is absent, the message names that resource even if
     * later views are also absent.
     */
    public static ActivityImageBlurBinding bind(View rootView) {
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        Button btnSaveImage = ViewBindings.findChildViewById(rootView, R.id.btn_save_image);
        if (btnSaveImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save_image)));
        }
        SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        LinearLayout layoutChooseImage = ViewBindings.findChildViewById(rootView, R.id.layout_choose_image);
        if (layoutChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_choose_image)));
        }
        LinearLayout layoutSetRadius = ViewBindings.findChildViewById(rootView, R.id.layout_set_radius);
        if (layoutSetRadius == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_radius)));
        }
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar)));
        }
        // Every lookup above has succeeded by this point, so the constructor never receives null
        // from here.
        return new ActivityImageBlurBinding((ConstraintLayout) rootView, btnChooseImage, btnSaveImage, ivImage, layoutChooseImage, layoutSetRadius, seekBar);
    }
}
