/*
 * View binding for activity_transform_hex. bind resolves the four number-base fields (binary,
 * decimal, hex and octal) under a LinearLayout root, throwing NullPointerException at the first
 * missing one. inflate builds the layout before calling bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_transform_hex.
 */
public final class ActivityTransformHexBinding implements ViewBinding {
    public final LinearLayout root;
    public final EToolEditText etBinary;
    public final EToolEditText etDecimal;
    public final EToolEditText etHex;
    public final EToolEditText etOctal;

    /**
     * The public constructor takes the views as given, without any of bind's null checks.
     */
    public ActivityTransformHexBinding(LinearLayout root, EToolEditText etBinary, EToolEditText etDecimal, EToolEditText etHex, EToolEditText etOctal) {
        this.root = root;
        this.etBinary = etBinary;
        this.etDecimal = etDecimal;
        this.etHex = etHex;
        this.etOctal = etOctal;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTransformHexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach set to false, so the returned view is the layout root that bind
     * expects. It is then added to parent if asked, which needs a non-null parent.
     */
    public static ActivityTransformHexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transform_hex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransformHexBinding bind(View view) {
        // The four fields are looked up in a fixed order. If et_decimal is missing, et_hex and
        // et_octal are not looked up at all.
        int id;
        id = R.id.et_binary;
        EToolEditText etBinary = ViewBindings.findChildViewById(view, id);
        if (etBinary == null) {
            throw missing(view, id);
        }
        id = R.id.et_decimal;
        EToolEditText etDecimal = ViewBindings.findChildViewById(view, id);
        if (etDecimal == null) {
            throw missing(view, id);
        }
        id = R.id.et_hex;
        EToolEditText etHex = ViewBindings.findChildViewById(view, id);
        if (etHex == null) {
            throw missing(view, id);
        }
        id = R.id.et_octal;
        EToolEditText etOctal = ViewBindings.findChildViewById(view, id);
        if (etOctal == null) {
            throw missing(view, id);
        }
        // The root cast fails with ClassCastException for any other root type.
        return new ActivityTransformHexBinding((LinearLayout) view, etBinary, etDecimal, etHex, etOctal);
    }

    /**
     * Shared by every lookup, so each one reports the id that failed.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
