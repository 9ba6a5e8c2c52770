/*
 * Holds typed references to the views of layout item_file: the image ivSelect and the label tvPath
 * under a LinearLayout root. There is no inflate method here. Callers inflate item_file themselves
 * and pass the resulting root to bind, which is the only checked way to get an instance.
 */
package com.pelnerix.etool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_file.
 */
public final class ItemFileBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivSelect;
    public final TextView tvPath;

    public ItemFileBinding(LinearLayout root, ImageView ivSelect, TextView tvPath) {
        this.root = root;
        this.ivSelect = ivSelect;
        this.tvPath = tvPath;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first of iv_select and tv_path that is absent. view
     * must be a LinearLayout, or the final cast throws.
     */
    public static ItemFileBinding bind(View view) {
        int id = R.id.iv_select;
        ImageView ivSelect = ViewBindings.findChildViewById(view, id);
        if (ivSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tv_path;
        TextView tvPath = ViewBindings.findChildViewById(view, id);
        if (tvPath == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ItemFileBinding((LinearLayout) view, ivSelect, tvPath);
    }
}
