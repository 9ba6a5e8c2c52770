/*
 * Wraps one inflated item_function row and keeps direct references to its seven child views, so
 * callers do not have to look them up again. A row is built either by inflate, which always ends
 * in bind, or by calling bind on a row view the caller already holds. bind looks up every child
 * once, in a fixed order, and the constructor stores the results in final public fields, so a
 * binding never changes after it is built.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_function.
 */
public final class ToolItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnFavourite;
    public final ImageView ivFunctionThumb;
    public final ImageView ivNewDot;
    public final FrameLayout layoutIcon;
    public final TextView tvDescription;
    public final TextView tvDisplayName;
    public final TextView tvName;

    public ToolItemBinding(ConstraintLayout root, ImageView btnFavourite, ImageView ivFunctionThumb, ImageView ivNewDot, FrameLayout layoutIcon, TextView tvDescription, TextView tvDisplayName, TextView tvName) {
        this.root = root;
        this.btnFavourite = btnFavourite;
        this.ivFunctionThumb = ivFunctionThumb;
        this.ivNewDot = ivNewDot;
        this.layoutIcon = layoutIcon;
        this.tvDescription = tvDescription;
        this.tvDisplayName = tvDisplayName;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no parent supplies LayoutParams from the row root's layout_
     * attributes, and the row is not attached anywhere.
     */
    public static ToolItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view by hand, while the parent still
        // supplies LayoutParams. When attachToParent is true the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order, from btn_favourite through tv_name, and stops at the
     * first one not found, leaving id set to that child's id. For example, a row without
     * iv_new_dot fails with the resource name of iv_new_dot, and the ids after it are never
     * checked.
     */
    public static ToolItemBinding bind(View rootView) {
        int id = R.id.btn_favourite;
        ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
        if (btnFavourite != null) {
            id = R.id.iv_function_thumb;
            ImageView ivFunctionThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionThumb != null) {
                id = R.id.iv_new_dot;
                ImageView ivNewDot = ViewBindings.findChildViewById(rootView, id);
                if (ivNewDot != null) {
                    id = R.id.layout_icon;
                    FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
                    if (layoutIcon != null) {
                        id = R.id.tv_description;
                        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvDescription != null) {
                            id = R.id.tv_display_name;
                            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
                            if (tvDisplayName != null) {
                                id = R.id.tv_name;
                                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    // The cast requires the row root to be a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    return new ToolItemBinding((ConstraintLayout) rootView, btnFavourite, ivFunctionThumb, ivNewDot, layoutIcon, tvDescription, tvDisplayName, tvName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
