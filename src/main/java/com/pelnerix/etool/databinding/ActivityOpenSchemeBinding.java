/*
 * Binds the EToolEditText, Button, TextView and RecyclerView of the activity_open_scheme layout to
 * final fields on a LinearLayout root. bind looks up the four ids in turn and uses the missing
 * helper to build the exception for the first absent one. The constructor is private, so bind is
 * the only path to an instance.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_open_scheme.
 */
public final class ActivityOpenSchemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EToolEditText etScheme;
    public final Button btnOpen;
    /**
     * Typed as TextView although it is named as a button. The view with R.id.btn_clear_history
     * must be a TextView or a subclass.
     */
    public final TextView btnClearHistory;
    public final RecyclerView recyclerView;

    private ActivityOpenSchemeBinding(LinearLayout root, EToolEditText etScheme, Button btnOpen, TextView btnClearHistory, RecyclerView recyclerView) {
        this.root = root;
        this.etScheme = etScheme;
        this.btnOpen = btnOpen;
        this.btnClearHistory = btnClearHistory;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityOpenSchemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOpenSchemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_scheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so the same variable feeds both the search and the
     * error helper.
     */
    public static ActivityOpenSchemeBinding bind(View view) {
        int id;
        id = R.id.et_scheme;
        EToolEditText etScheme = ViewBindings.findChildViewById(view, id);
        if (etScheme == null) {
            // missing returns the exception rather than throwing it. The throw therefore stays
            // visible here, and the compiler treats the branch as ending.
            throw missing(view, id);
        }
        id = R.id.btn_open;
        Button btnOpen = ViewBindings.findChildViewById(view, id);
        if (btnOpen == null) {
            throw missing(view, id);
        }
        id = R.id.btn_clear_history;
        TextView btnClearHistory = ViewBindings.findChildViewById(view, id);
        if (btnClearHistory == null) {
            throw missing(view, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw missing(view, id);
        }
        return new ActivityOpenSchemeBinding((LinearLayout) view, etScheme, btnOpen, btnClearHistory, recyclerView);
    }

    /**
     * Builds, but does not throw, a NullPointerException whose message is the fixed prefix plus
     * the full resource name of id. The text matches what the other bindings produce with concat.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
