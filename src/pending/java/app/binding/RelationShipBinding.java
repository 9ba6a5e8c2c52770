/*
 * Groups a ConstraintLayout root with a TabLayout and a ViewPager2; the constructor only stores
 * the references, and nothing here links the tabs to the pager.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class RelationShipBinding {
    public final ConstraintLayout root;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    public RelationShipBinding(ConstraintLayout rootView, TabLayout tabs,
            ViewPager2 pager) {
        this.root = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }
}
