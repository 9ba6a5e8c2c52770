/*
 * Binds the views of layout activity_image_sign: inflate builds the hierarchy and passes its root
 * to bind, which fetches twenty-one views by id, throws on the first one absent, and stores them
 * in final fields. The views come in groups: two buttons, a text field of type EToolEditText, a
 * zoomable image view, an ImageView, eight LinearLayout sections, and four SeekBars, each with a
 * TextView of a matching name. getRoot returns the NestedScrollView that callers set as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/** View binding of layout activity_image_sign. */
public final class ActivityImageSignBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument to NestedScrollView, so a layout whose top element is
     * another type throws ClassCastException.
     */
    public final NestedScrollView rootView;
    public final Button btnChooseImage;
    public final Button btnSaveImage;
    /**
     * findChildViewById is generic, so the assignment in bind casts the view at et_content to
     * EToolEditText and throws ClassCastException if the layout holds another class there.
     */
    public final EToolEditText etContent;
    public final SubsamplingScaleImageView ivImage;
    /**
     * Bound to R.id.iv_sign_color; unlike ivImage, it is a plain ImageView.
     */
    public final ImageView ivSignColor;
    public final LinearLayout layoutChooseImage;
    public final LinearLayout layoutImg;
    /**
     * Each of the six LinearLayout fields with the layoutSet prefix is bound in bind to the
     * matching layout_set id.
     */
    public final LinearLayout layoutSetColor;
    public final LinearLayout layoutSetContent;
    public final LinearLayout layoutSetHorizontalGap;
    public final LinearLayout layoutSetRotate;
    public final LinearLayout layoutSetTextSize;
    public final LinearLayout layoutSetVerticalGap;
    /**
     * The four SeekBars and the four TextViews below are paired by name only; nothing in this
     * binding links a bar to its label.
     */
    public final SeekBar seekBarRotate;
    public final SeekBar seekBarTextHorizontalGap;
    public final SeekBar seekBarTextSize;
    public final SeekBar seekBarTextVerticalGap;
    public final TextView tvSignRotate;
    /**
     * Bound to R.id.tv_sign_text_gap, the one label whose id does not say horizontal or vertical.
     */
    public final TextView tvSignTextGap;
    public final TextView tvSignTextSize;
    public final TextView tvSignTextVerticalGap;

    /**
     * Public, but only bind guarantees that every argument is non-null; calling this directly
     * skips those checks.
     */
    public ActivityImageSignBinding(NestedScrollView rootView, Button btnChooseImage, Button btnSaveImage, EToolEditText etContent, SubsamplingScaleImageView ivImage, ImageView ivSignColor, LinearLayout layoutChooseImage, LinearLayout layoutImg, LinearLayout layoutSetColor, LinearLayout layoutSetContent, LinearLayout layoutSetHorizontalGap, LinearLayout layoutSetRotate, LinearLayout layoutSetTextSize, LinearLayout layoutSetVerticalGap, SeekBar seekBarRotate, SeekBar seekBarTextHorizontalGap, SeekBar seekBarTextSize, SeekBar seekBarTextVerticalGap, TextView tvSignRotate, TextView tvSignTextGap, TextView tvSignTextSize, TextView tvSignTextVerticalGap) {
        this.rootView = rootView;
        this.btnChooseImage = btnChooseImage;
        this.btnSaveImage = btnSaveImage;
        this.etContent = etContent;
        this.ivImage = ivImage;
        this.ivSignColor = ivSignColor;
        this.layoutChooseImage = layoutChooseImage;
        this.layoutImg = layoutImg;
        this.layoutSetColor = layoutSetColor;
        this.layoutSetContent = layoutSetContent;
        this.layoutSetHorizontalGap = layoutSetHorizontalGap;
        this.layoutSetRotate = layoutSetRotate;
        this.layoutSetTextSize = layoutSetTextSize;
        this.layoutSetVerticalGap = layoutSetVerticalGap;
        this.seekBarRotate = seekBarRotate;
        this.seekBarTextHorizontalGap = seekBarTextHorizontalGap;
        this.seekBarTextSize = seekBarTextSize;
        this.seekBarTextVerticalGap = seekBarTextVerticalGap;
        this.tvSignRotate = tvSignRotate;
        this.tvSignTextGap = tvSignTextGap;
        this.tvSignTextSize = tvSignTextSize;
        this.tvSignTextVerticalGap = tvSignTextVerticalGap;
    }

    /**
     * Returns the same NestedScrollView instance on every call; this is the view to pass to
     * setContentView or to add to a container.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the returned root has no container and no resolved
     * layout parameters.
     */
    public static ActivityImageSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; parent only supplies layout parameters, and
     * addView attaches when attachToParent is true, which fails on a null parent.
     */
    public static ActivityImageSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks twenty-one ids strictly in the order below, each before the next lookup, so the
     * NullPointerException names only the first one missing; with both et_content and
     * seek_bar_rotate absent, the message names et_content.
     */
    public static ActivityImageSignBinding bind(View rootView) {
        // Each message is the fixed prefix joined to getResourceName, which gives the full name of
        // the id resource in the package:type/entry form.
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        // btn_save_image is also an id in the blur and gradient layouts; each binding resolves it
        // only inside its own root.
        Button btnSaveImage = ViewBindings.findChildViewById(rootView, R.id.btn_save_image);
        if (btnSaveImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save_image)));
        }
        EToolEditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_content)));
        }
        // Within this layout, iv_image must resolve to a SubsamplingScaleImageView, or the
        // implicit cast throws.
        SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        ImageView ivSignColor = ViewBindings.findChildViewById(rootView, R.id.iv_sign_color);
        if (ivSignColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_sign_color)));
        }
        LinearLayout layoutChooseImage = ViewBindings.findChildViewById(rootView, R.id.layout_choose_image);
        if (layoutChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_choose_image)));
        }
        LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, R.id.layout_img);
        if (layoutImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_img)));
        }
        LinearLayout layoutSetColor = ViewBindings.findChildViewById(rootView, R.id.layout_set_color);
        if (layoutSetColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_color)));
        }
        LinearLayout layoutSetContent = ViewBindings.findChildViewById(rootView, R.id.layout_set_content);
        if (layoutSetContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_content)));
        }
        LinearLayout layoutSetHorizontalGap = ViewBindings.findChildViewById(rootView, R.id.layout_set_horizontal_gap);
        if (layoutSetHorizontalGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_horizontal_gap)));
        }
        LinearLayout layoutSetRotate = ViewBindings.findChildViewById(rootView, R.id.layout_set_rotate);
        if (layoutSetRotate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_rotate)));
        }
        LinearLayout layoutSetTextSize = ViewBindings.findChildViewById(rootView, R.id.layout_set_text_size);
        if (layoutSetTextSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_text_size)));
        }
        LinearLayout layoutSetVerticalGap = ViewBindings.findChildViewById(rootView, R.id.layout_set_vertical_gap);
        if (layoutSetVerticalGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_set_vertical_gap)));
        }
        // From here the four SeekBars and then their four TextViews are fetched; this order
        // decides which id a failure reports, not which views exist.
        SeekBar seekBarRotate = ViewBindings.findChildViewById(rootView, R.id.seek_bar_rotate);
        if (seekBarRotate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar_rotate)));
        }
        SeekBar seekBarTextHorizontalGap = ViewBindings.findChildViewById(rootView, R.id.seek_bar_text_horizontal_gap);
        if (seekBarTextHorizontalGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar_text_horizontal_gap)));
        }
        SeekBar seekBarTextSize = ViewBindings.findChildViewById(rootView, R.id.seek_bar_text_size);
        if (seekBarTextSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar_text_size)));
        }
        SeekBar seekBarTextVerticalGap = ViewBindings.findChildViewById(rootView, R.id.seek_bar_text_vertical_gap);
        if (seekBarTextVerticalGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar_text_vertical_gap)));
        }
        TextView tvSignRotate = ViewBindings.findChildViewById(rootView, R.id.tv_sign_rotate);
        if (tvSignRotate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sign_rotate)));
        }
        TextView tvSignTextGap = ViewBindings.findChildViewById(rootView, R.id.tv_sign_text_gap);
        if (tvSignTextGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sign_text_gap)));
        }
        TextView tvSignTextSize = ViewBindings.findChildViewById(rootView, R.id.tv_sign_text_size);
        if (tvSignTextSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sign_text_size)));
        }
        // Last check; past it, every local holds a non-null view of its declared type.
        TextView tvSignTextVerticalGap = ViewBindings.findChildViewById(rootView, R.id.tv_sign_text_vertical_gap);
        if (tvSignTextVerticalGap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sign_text_vertical_gap)));
        }
        // Argument order must match the constructor's parameter order exactly, because many
        // adjacent parameters share a type, such as four SeekBars in a row; swapping two would
        // still compile but would bind the wrong view to a field.
        return new ActivityImageSignBinding((NestedScrollView) rootView, btnChooseImage, btnSaveImage, etContent, ivImage, ivSignColor, layoutChooseImage, layoutImg, layoutSetColor, layoutSetContent, layoutSetHorizontalGap, layoutSetRotate, layoutSetTextSize, layoutSetVerticalGap, seekBarRotate, seekBarTextHorizontalGap, seekBarTextSize, seekBarTextVerticalGap, tvSignRotate, tvSignTextGap, tvSignTextSize, tvSignTextVerticalGap);
    }
}
