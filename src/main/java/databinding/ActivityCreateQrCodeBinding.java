/*
 * Binds the views of layout activity_create_q_r_code, whose root is a NestedScrollViewExt. inflate
 * creates the layout and calls bind. bind looks up 27 required children by id, each with its own
 * null check, and passes them with the root to the constructor, which stores them in public final
 * fields. Lookups run in the alphabetical order of the field names, so when several views are
 * missing the exception names the alphabetically first one. No view is optional: a layout lacking
 * any of these ids cannot be bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.NestedScrollViewExt;

/** View binding of layout activity_create_q_r_code. */
public final class ActivityCreateQrCodeBinding implements ViewBinding {
    /**
     * The inflated layout itself, a NestedScrollViewExt from the app's widget package. getRoot
     * returns it with that type.
     */
    public final NestedScrollViewExt root;
    public final Button btnCreate;
    public final Button btnSave;
    /**
     * Each error-level button is stored as its own field next to groupErrorLevel and found by its
     * own id, so callers can reach one button without searching the group.
     */
    public final RadioButton errorLevelH;
    public final RadioButton errorLevelL;
    public final RadioButton errorLevelM;
    public final RadioButton errorLevelQ;
    /**
     * These six fields are EToolEditText, so the layout must declare that class, or a subclass,
     * under each matching id.
     */
    public final EToolEditText etContent;
    public final EToolEditText etLogoPadding;
    public final EToolEditText etLogoRound;
    public final EToolEditText etLogoSize;
    public final EToolEditText etPadding;
    public final EToolEditText etQrCodeSize;
    public final RadioGroup groupErrorLevel;
    public final ImageView ivBackgroundColor;
    public final ImageView ivFrontColor;
    /**
     * ivLogo is a SubsamplingScaleImageView, while ivQrCode and the two colour views are plain
     * ImageViews, so they offer different APIs.
     */
    public final SubsamplingScaleImageView ivLogo;
    public final ImageView ivQrCode;
    public final LinearLayout layoutBackgroundColor;
    public final LinearLayout layoutBtn;
    public final LinearLayout layoutFrontColor;
    public final LinearLayout layoutLogo;
    public final LinearLayout layoutLogoPadding;
    public final LinearLayout layoutLogoRound;
    public final LinearLayout layoutLogoSize;
    public final LinearLayout layoutPadding;
    public final LinearLayout layoutQrCodeSize;
    public final TextView tvErrorLevel;

    /**
     * Takes the root plus the 27 children, in the same order as the fields.
     */
    public ActivityCreateQrCodeBinding(NestedScrollViewExt root, Button btnCreate, Button btnSave, RadioButton errorLevelH, RadioButton errorLevelL, RadioButton errorLevelM, RadioButton errorLevelQ, EToolEditText etContent, EToolEditText etLogoPadding, EToolEditText etLogoRound, EToolEditText etLogoSize, EToolEditText etPadding, EToolEditText etQrCodeSize, RadioGroup groupErrorLevel, ImageView ivBackgroundColor, ImageView ivFrontColor, SubsamplingScaleImageView ivLogo, ImageView ivQrCode, LinearLayout layoutBackgroundColor, LinearLayout layoutBtn, LinearLayout layoutFrontColor, LinearLayout layoutLogo, LinearLayout layoutLogoPadding, LinearLayout layoutLogoRound, LinearLayout layoutLogoSize, LinearLayout layoutPadding, LinearLayout layoutQrCodeSize, TextView tvErrorLevel) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.btnSave = btnSave;
        this.errorLevelH = errorLevelH;
        this.errorLevelL = errorLevelL;
        this.errorLevelM = errorLevelM;
        this.errorLevelQ = errorLevelQ;
        this.etContent = etContent;
        this.etLogoPadding = etLogoPadding;
        this.etLogoRound = etLogoRound;
        this.etLogoSize = etLogoSize;
        this.etPadding = etPadding;
        this.etQrCodeSize = etQrCodeSize;
        this.groupErrorLevel = groupErrorLevel;
        this.ivBackgroundColor = ivBackgroundColor;
        this.ivFrontColor = ivFrontColor;
        this.ivLogo = ivLogo;
        this.ivQrCode = ivQrCode;
        this.layoutBackgroundColor = layoutBackgroundColor;
        this.layoutBtn = layoutBtn;
        this.layoutFrontColor = layoutFrontColor;
        this.layoutLogo = layoutLogo;
        this.layoutLogoPadding = layoutLogoPadding;
        this.layoutLogoRound = layoutLogoRound;
        this.layoutLogoSize = layoutLogoSize;
        this.layoutPadding = layoutPadding;
        this.layoutQrCodeSize = layoutQrCodeSize;
        this.tvErrorLevel = tvErrorLevel;
    }

    @Override
    public NestedScrollViewExt getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so attaching the root and giving it LayoutParams is left to the
     * caller.
     */
    public static ActivityCreateQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    public static ActivityCreateQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the layout root, not parent;
        // bind needs the root to search under and to cast.
        View root = inflater.inflate(R.layout.activity_create_q_r_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every check uses the same R.id constant for the search and for the message, so the message
     * names exactly the view that came back null.
     */
    public static ActivityCreateQrCodeBinding bind(View rootView) {
        // findChildViewById skips rootView itself and searches only below it, so an id set on the
        // root cannot satisfy any of these lookups.
        Button btnCreate = ViewBindings.findChildViewById(rootView, R.id.btn_create);
        if (btnCreate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_create)));
        }
        Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
        }
        RadioButton errorLevelH = ViewBindings.findChildViewById(rootView, R.id.error_level_h);
        if (errorLevelH == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_level_h)));
        }
        RadioButton errorLevelL = ViewBindings.findChildViewById(rootView, R.id.error_level_l);
        if (errorLevelL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_level_l)));
        }
        RadioButton errorLevelM = ViewBindings.findChildViewById(rootView, R.id.error_level_m);
        if (errorLevelM == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_level_m)));
        }
        RadioButton errorLevelQ = ViewBindings.findChildViewById(rootView, R.id.error_level_q);
        if (errorLevelQ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_level_q)));
        }
        // The six edit texts are checked from here to etQrCodeSize. A wrong view class under one
        // of these ids throws ClassCastException at the assignment, before its null check.
        EToolEditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_content)));
        }
        EToolEditText etLogoPadding = ViewBindings.findChildViewById(rootView, R.id.et_logo_padding);
        if (etLogoPadding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_logo_padding)));
        }
        EToolEditText etLogoRound = ViewBindings.findChildViewById(rootView, R.id.et_logo_round);
        if (etLogoRound == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_logo_round)));
        }
        EToolEditText etLogoSize = ViewBindings.findChildViewById(rootView, R.id.et_logo_size);
        if (etLogoSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_logo_size)));
        }
        EToolEditText etPadding = ViewBindings.findChildViewById(rootView, R.id.et_padding);
        if (etPadding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_padding)));
        }
        EToolEditText etQrCodeSize = ViewBindings.findChildViewById(rootView, R.id.et_qr_code_size);
        if (etQrCodeSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_qr_code_size)));
        }
        // Checked after all four buttons, so a layout missing both a button and the group reports
        // the button.
        RadioGroup groupErrorLevel = ViewBindings.findChildViewById(rootView, R.id.group_error_level);
        if (groupErrorLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_error_level)));
        }
        ImageView ivBackgroundColor = ViewBindings.findChildViewById(rootView, R.id.iv_background_color);
        if (ivBackgroundColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_background_color)));
        }
        ImageView ivFrontColor = ViewBindings.findChildViewById(rootView, R.id.iv_front_color);
        if (ivFrontColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_front_color)));
        }
        // The view under iv_logo must be a SubsamplingScaleImageView, not a plain ImageView like
        // the views around it.
        SubsamplingScaleImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_logo)));
        }
        ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
        if (ivQrCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_qr_code)));
        }
        // Nine LinearLayout lookups follow, in alphabetical order from layoutBackgroundColor to
        // layoutQrCodeSize.
        LinearLayout layoutBackgroundColor = ViewBindings.findChildViewById(rootView, R.id.layout_background_color);
        if (layoutBackgroundColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_background_color)));
        }
        LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, R.id.layout_btn);
        if (layoutBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_btn)));
        }
        LinearLayout layoutFrontColor = ViewBindings.findChildViewById(rootView, R.id.layout_front_color);
        if (layoutFrontColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_front_color)));
        }
        LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, R.id.layout_logo);
        if (layoutLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_logo)));
        }
        LinearLayout layoutLogoPadding = ViewBindings.findChildViewById(rootView, R.id.layout_logo_padding);
        if (layoutLogoPadding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_logo_padding)));
        }
        LinearLayout layoutLogoRound = ViewBindings.findChildViewById(rootView, R.id.layout_logo_round);
        if (layoutLogoRound == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_logo_round)));
        }
        LinearLayout layoutLogoSize = ViewBindings.findChildViewById(rootView, R.id.layout_logo_size);
        if (layoutLogoSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_logo_size)));
        }
        LinearLayout layoutPadding = ViewBindings.findChildViewById(rootView, R.id.layout_padding);
        if (layoutPadding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_padding)));
        }
        LinearLayout layoutQrCodeSize = ViewBindings.findChildViewById(rootView, R.id.layout_qr_code_size);
        if (layoutQrCodeSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_qr_code_size)));
        }
        // Looked up last, so it is reported missing only when all 26 earlier views were found.
        TextView tvErrorLevel = ViewBindings.findChildViewById(rootView, R.id.tv_error_level);
        if (tvErrorLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_error_level)));
        }
        // Throws ClassCastException unless rootView is a NestedScrollViewExt or a subclass. This
        // can happen only after all 27 lookups succeeded.
        return new ActivityCreateQrCodeBinding((NestedScrollViewExt) rootView, btnCreate, btnSave, errorLevelH, errorLevelL, errorLevelM, errorLevelQ, etContent, etLogoPadding, etLogoRound, etLogoSize, etPadding, etQrCodeSize, groupErrorLevel, ivBackgroundColor, ivFrontColor, ivLogo, ivQrCode, layoutBackgroundColor, layoutBtn, layoutFrontColor, layoutLogo, layoutLogoPadding, layoutLogoRound, layoutLogoSize, layoutPadding, layoutQrCodeSize, tvErrorLevel);
    }
}
