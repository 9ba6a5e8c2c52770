/*
 * Typed holder for the image-split screen's views. inflate builds the layout's view tree and
 * passes its root to bind. bind looks each required child up by id and constructs the holder only
 * once all seven are found. The root must be a ConstraintLayout, since bind casts it.
 */
package y6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.image.split.SplitImageView;

/** View binding of layout activity_image_split. */
public final class ActivityImageSplitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnChooseImage;
    public final Button btnSplit;
    public final EToolEditText etColumn;
    public final EToolEditText etRow;
    public final SplitImageView ivImage;
    public final LinearLayout layoutColumn;
    public final LinearLayout layoutRow;

    public ActivityImageSplitBinding(ConstraintLayout root, Button btnChooseImage, Button btnSplit, EToolEditText etColumn, EToolEditText etRow, SplitImageView ivImage, LinearLayout layoutColumn, LinearLayout layoutRow) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnSplit = btnSplit;
        this.etColumn = etColumn;
        this.etRow = etRow;
        this.ivImage = ivImage;
        this.layoutColumn = layoutColumn;
        this.layoutRow = layoutRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityImageSplitBinding inflate(LayoutInflater inflater) {
        // No parent means the root is inflated without layout params from one.
        return inflate(inflater, null, false);
    }

    public static ActivityImageSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by hand after
        // inflating. That keeps root as the layout's own top view, which bind searches and casts.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_image_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageSplitBinding bind(View rootView) {
        // Each lookup is checked at once. The first missing view throws a NullPointerException
        // whose message holds that id's resource name, and the views after it are not looked up.
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, R.id.btn_choose_image);
        if (btnChooseImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_choose_image)));
        }
        Button btnSplit = ViewBindings.findChildViewById(rootView, R.id.btn_split);
        if (btnSplit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_split)));
        }
        EToolEditText etColumn = ViewBindings.findChildViewById(rootView, R.id.et_column);
        if (etColumn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_column)));
        }
        EToolEditText etRow = ViewBindings.findChildViewById(rootView, R.id.et_row);
        if (etRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_row)));
        }
        // findChildViewById is generic, so the assignment casts its result. A view of another type
        // under this id fails here with ClassCastException.
        SplitImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        LinearLayout layoutColumn = ViewBindings.findChildViewById(rootView, R.id.layout_column);
        if (layoutColumn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_column)));
        }
        LinearLayout layoutRow = ViewBindings.findChildViewById(rootView, R.id.layout_row);
        if (layoutRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_row)));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
        // have passed.
        return new ActivityImageSplitBinding((ConstraintLayout) rootView, btnChooseImage, btnSplit, etColumn, etRow, ivImage, layoutColumn, layoutRow);
    }
}
