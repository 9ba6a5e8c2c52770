/*
 * A RecyclerView that is the whole layout; getRoot returns the same view passed to the
 * constructor, and no children are looked up.
 */
package layoutbinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout vw_recycler, whose root is the RecyclerView itself.
 */
public final class VwRecyclerBinding implements ViewBinding {
    public final RecyclerView root;

    public VwRecyclerBinding(RecyclerView root) {
        this.root = root;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
