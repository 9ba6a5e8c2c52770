/*
 * Binds the dialog_function_search layout: a ConstraintLayout root, an ImageView, an EToolEditText
 * for input and a RecyclerView for results. inflate creates the tree from
 * R.layout.dialog_function_search and delegates to bind. bind resolves the three children in
 * nested order: btn_clear, then et_search, then recycler_view. It stops at the first missing one
 * and throws a NullPointerException naming it, so only that first gap is reported even when
 * several views are absent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout dialog_function_search.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final EToolEditText searchInput;
    public final RecyclerView recyclerView;

    public SearchBinding(ConstraintLayout root, ImageView icon, EToolEditText searchInput, RecyclerView recyclerView) {
        this.root = root;
        this.icon = icon;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the optional addView afterwards keeps bind working on
        // the dialog layout's own root.
        View root = inflater.inflate(R.layout.dialog_function_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding bind(View rootView) {
        // The view stored in the icon field is the one with id btn_clear, so code using icon is
        // acting on that view.
        int id = R.id.btn_clear;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.et_search;
            EToolEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // Reached only when all three lookups succeed; the cast requires a
                    // ConstraintLayout root.
                    return new SearchBinding((ConstraintLayout) rootView, icon, searchInput, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
