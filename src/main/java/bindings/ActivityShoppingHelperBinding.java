/*
 * Holds typed references to the clear icon, the three buttons and the text field of
 * activity_shopping_helper. inflate creates the tree and hands its root to bind. bind checks the
 * five children in a fixed order and either builds the binding or throws, so every field is
 * non-null once bind returns.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_shopping_helper.
 */
public final class ActivityShoppingHelperBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnClear;
    public final Button btnHide;
    public final Button btnQuery;
    public final Button btnShow;
    public final EditText etContent;

    public ActivityShoppingHelperBinding(LinearLayout root, ImageView btnClear, Button btnHide, Button btnQuery, Button btnShow, EditText etContent) {
        this.root = root;
        this.btnClear = btnClear;
        this.btnHide = btnHide;
        this.btnQuery = btnQuery;
        this.btnShow = btnShow;
        this.etContent = etContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates a detached root with no layout params from a container.
     */
    public static ActivityShoppingHelperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShoppingHelperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false only lets it supply layout params. addView
        // attaches the root afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shopping_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShoppingHelperBinding bind(View rootView) {
        // id is updated before each lookup, so if btn_hide is missing the exception names
        // btn_hide, even though btn_clear was found.
        int id = R.id.btn_clear;
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.btn_hide;
            Button btnHide = ViewBindings.findChildViewById(rootView, id);
            if (btnHide != null) {
                id = R.id.btn_query;
                Button btnQuery = ViewBindings.findChildViewById(rootView, id);
                if (btnQuery != null) {
                    id = R.id.btn_show;
                    Button btnShow = ViewBindings.findChildViewById(rootView, id);
                    if (btnShow != null) {
                        id = R.id.et_content;
                        EditText etContent = ViewBindings.findChildViewById(rootView, id);
                        if (etContent != null) {
                            // Reached only when all five lookups succeed; a root that is not a
                            // LinearLayout throws ClassCastException here.
                            return new ActivityShoppingHelperBinding((LinearLayout) rootView, btnClear, btnHide, btnQuery, btnShow, etContent);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
