/*
 * Holds the typed reference to the single TextView tvScheme of layout item_scheme_history, under a
 * LinearLayout root. Callers either inflate the layout through the inflate overloads, which end in
 * bind, or bind an existing root. bind is the one place the view is checked, so every instance has
 * tvScheme set.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_scheme_history.
 */
public final class ItemSchemeHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvScheme;

    private ItemSchemeHistoryBinding(LinearLayout root, TextView tvScheme) {
        this.root = root;
        this.tvScheme = tvScheme;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSchemeHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and adds the root afterwards, so bind sees the row's LinearLayout
     * rather than parent. parent must be non-null when attachToParent is true.
     */
    public static ItemSchemeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scheme_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException with the resource name if tv_scheme is not found below view. It
     * throws ClassCastException if view is not a LinearLayout.
     */
    public static ItemSchemeHistoryBinding bind(View view) {
        int id;
        id = R.id.tv_scheme;
        TextView tvScheme = ViewBindings.findChildViewById(view, id);
        if (tvScheme == null) {
            throw missing(view, id);
        }
        return new ItemSchemeHistoryBinding((LinearLayout) view, tvScheme);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
