/*
 * Forwards tab selection to a two-argument function, passing the tab's position and the tab
 * itself. Reselection and unselection only check their argument and do nothing else.
 */
package app.observer;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public TabSelectedListener(final Function2<? super Integer, ? super TabLayout.Tab, Unit> action) {
        this.action = (Function2<Integer, TabLayout.Tab, Unit>) action;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "p0");
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "p0");
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The position is the tab's index in its TabLayout, which TabLayoutUtils.linkViewPager
        // uses directly as the pager item.
        this.action.invoke(tab.getPosition(), tab);
    }

    public final Function2<Integer, TabLayout.Tab, Unit> action;
}
