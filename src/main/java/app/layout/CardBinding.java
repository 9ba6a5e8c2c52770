/*
 * Binds the fragment_favourite layout into a holder of its ConstraintLayout root, the search
 * ImageView and the RecyclerView. inflate builds the view tree from R.layout.fragment_favourite,
 * optionally attaches it to a parent, then hands the root to bind. bind resolves both children by
 * id and fails with a NullPointerException that names the first id it could not find. The
 * framework reaches the root through getRoot.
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

/**
 * View binding of layout fragment_favourite.
 */
public final class CardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;

    public CardBinding(ConstraintLayout root, ImageView ivSearch, RecyclerView recyclerView) {
        this.root = root;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
        // gets the layout's own root rather than the parent; passing true with a null parent
        // throws on addView.
        View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the message below
        // names that view; for example, a missing recycler_view leaves id at R.id.recycler_view.
        int id = R.id.iv_search;
        ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
        if (ivSearch != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException.
                return new CardBinding((ConstraintLayout) rootView, ivSearch, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
