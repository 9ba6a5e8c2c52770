/*
 * Binds the views of layout activity_compress_image. inflate creates the layout, and bind finds
 * eight required children by id and passes them, with the root, to the constructor, which keeps
 * them in public final fields. Each lookup has its own null check that throws at once. So the
 * first missing id in lookup order is the one reported, and no binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;

/** View binding of layout activity_compress_image. */
public final class ActivityCompressImageBinding implements ViewBinding {
    /**
     * The layout's top view itself. bind casts it to ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout root;
    public final Button btnChooseImage;
    public final Button btnCompress;
    public final Button btnSave;
    /**
     * SubsamplingScaleImageView comes from the subscaleview library rather than the platform, so
     * the layout must declare that class under iv_image.
     */
    public final SubsamplingScaleImageView ivImage;
    public final LinearLayout layoutCompressLevel;
    public final AppCompatSeekBar levelSeekBar;
    public final TextView tvCompressLevel;
    public final TextView tvSize;

    public ActivityCompressImageBinding(ConstraintLayout root, Button btnChooseImage, Button btnCompress, Button btnSave, SubsamplingScaleImageView ivImage, LinearLayout layoutCompressLevel, AppCompatSeekBar levelSeekBar, TextView tvCompressLevel, TextView tvSize) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnCompress = btnCompress;
        this.btnSave = btnSave;
        this.ivImage = ivImage;
        this.layoutCompressLevel = layoutCompressLevel;
        this.levelSeekBar = levelSeekBar;
        this.tvCompressLevel = tvCompressLevel;
        this.tvSize = tvSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityCompressImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. The view is added to parent by hand,
     * not by the inflater.
     */
    public static ActivityCompressImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, which bind needs,
        // rather than parent; parent is passed only to supply LayoutParams.
        View root = inflater.inflate(R.layout.activity_compress_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in field order. Each error message uses the same R.id constant as its
     * lookup, so it names exactly the view that is absent.
     */
    public static ActivityCompressImageBinding bind(View rootView) {
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        Button btnCompress = ViewBindings.findChildViewById(rootView, R.id.btn_compress);
        if (btnCompress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_compress)));
        }
        Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
        }
        // If the view under iv_image has another class, this assignment throws ClassCastException
        // before the null check can run.
        SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        LinearLayout layoutCompressLevel = ViewBindings.findChildViewById(rootView, R.id.layout_compress_level);
        if (layoutCompressLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_compress_level)));
        }
        AppCompatSeekBar levelSeekBar = ViewBindings.findChildViewById(rootView, R.id.level_seek_bar);
        if (levelSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_seek_bar)));
        }
        TextView tvCompressLevel = ViewBindings.findChildViewById(rootView, R.id.tv_compress_level);
        if (tvCompressLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_compress_level)));
        }
        TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_size)));
        }
        // rootView must be a ConstraintLayout; any other root throws ClassCastException here,
        // after all eight lookups have succeeded.
        return new ActivityCompressImageBinding((ConstraintLayout) rootView, btnChooseImage, btnCompress, btnSave, ivImage, layoutCompressLevel, levelSeekBar, tvCompressLevel, tvSize);
    }
}
