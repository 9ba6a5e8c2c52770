/*
 * View binding for activity_get_source_code. inflate builds the layout, and bind resolves its URL
 * field, source button and output view by id, throwing as soon as one is missing. The root must be
 * a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_get_source_code.
 */
public final class ActivityGetSourceCodeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EToolEditText etUrl;
    public final Button btnGetSource;
    public final TextView tvOutput;

    private ActivityGetSourceCodeBinding(LinearLayout root, EToolEditText etUrl, Button btnGetSource, TextView tvOutput) {
        this.root = root;
        this.etUrl = etUrl;
        this.btnGetSource = btnGetSource;
        this.tvOutput = tvOutput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityGetSourceCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching, then added to parent by hand when asked.
     * attachToParent therefore needs a non-null parent.
     */
    public static ActivityGetSourceCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_get_source_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGetSourceCodeBinding bind(View view) {
        // Lookups run in layout order and stop at the first missing view, so only that view's name
        // appears in the exception.
        int id;
        id = R.id.et_url;
        EToolEditText etUrl = ViewBindings.findChildViewById(view, id);
        if (etUrl == null) {
            throw missing(view, id);
        }
        id = R.id.btn_get_source;
        Button btnGetSource = ViewBindings.findChildViewById(view, id);
        if (btnGetSource == null) {
            throw missing(view, id);
        }
        id = R.id.tv_output;
        TextView tvOutput = ViewBindings.findChildViewById(view, id);
        if (tvOutput == null) {
            throw missing(view, id);
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityGetSourceCodeBinding((LinearLayout) view, etUrl, btnGetSource, tvOutput);
    }

    /**
     * Builds the message from the id's full resource name, in the form package:id/tv_output.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
