/*
 * Feeds a ViewPager2 from a fixed list of fragment instances: the page position is the list index
 * and the page count is the list size.
 */
package app.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter<T extends Fragment> extends FragmentStateAdapter {
    public final List<T> fragments;

    public FragmentListAdapter(List<? extends T> fragments, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragments, "fragments");
        // Keeps the caller's list itself, not a copy, so later changes to that list change what
        // the adapter reports.
        this.fragments = (List<T>) (List) fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
