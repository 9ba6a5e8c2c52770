/*
 * Gives typed, final references to the views of the shopping helper layout, so callers never look
 * them up by id. Both inflate methods build the view tree and pass it to bind. bind resolves each
 * required child in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Every field is set once in the constructor, so a binding always describes
 * exactly one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

/**
 * View binding of layout layout_shopping_helper.
 */
public final class ShoppingHelperBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated top view to ConstraintLayout, so a layout whose
     * root is another class fails there with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final ImageView btnClear;
    public final Button btnQuery;
    public final EditText etContent;
    public final LinearLayout layoutContent;
    public final TextView tvTitle;

    public ShoppingHelperBinding(ConstraintLayout root, LottieAnimationView animationView, ImageView btnClear, Button btnQuery, EditText etContent, LinearLayout layoutContent, TextView tvTitle) {
        this.root = root;
        this.animationView = animationView;
        this.btnClear = btnClear;
        this.btnQuery = btnQuery;
        this.etContent = etContent;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShoppingHelperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then
     * adds the view itself when asked. parent must be non-null whenever attachToParent is true.
     */
    public static ShoppingHelperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_shopping_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShoppingHelperBinding bind(View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, the nested
        // ifs fall straight through with id still naming that view.
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear != null) {
                id = R.id.btn_query;
                Button btnQuery = ViewBindings.findChildViewById(rootView, id);
                if (btnQuery != null) {
                    id = R.id.et_content;
                    EditText etContent = ViewBindings.findChildViewById(rootView, id);
                    if (etContent != null) {
                        id = R.id.layout_content;
                        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                        if (layoutContent != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new ShoppingHelperBinding((ConstraintLayout) rootView, animationView, btnClear, btnQuery, etContent, layoutContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form. If btn_query is absent, for
        // example, the message ends in ":id/btn_query".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
