package app.base;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; the list is kept as given, not copied.
 */
public final class FragmentListAdapter<T extends n_2> extends FragmentStateAdapter {
    public final List<T> fragments;

    public FragmentListAdapter(List<? extends T> fragments, c0_2 fragmentManager, androidx.lifecycle.i_2 lifecycle) {
        super(fragmentManager, lifecycle);
        v.d_2.j(fragments, "fragments");
        // Unchecked cast widens the element type only; the list is not copied.
        this.fragments = (List<T>) (List) fragments;
    }

    @Override
    public int c() {
        return this.fragments.size();
    }
}
