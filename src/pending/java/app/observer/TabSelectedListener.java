package app.observer;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards only tab selection, as position and tab, to the action; unselect and reselect are
 * ignored.
 */
public final class TabSelectedListener implements TabLayout.d_2 {

    public TabSelectedListener(final Function2<? super Integer, ? super TabLayout.f_2, Unit> action) {
        this.action = (Function2<Integer, TabLayout.f_2, Unit>) action;
    }

    @Override
    public void a(final TabLayout.f_2 tab) {
        Intrinsics.j(tab, "p0");
    }

    @Override
    public void b(final TabLayout.f_2 tab) {
        Intrinsics.j(tab, "p0");
    }

    @Override
    public void c(final TabLayout.f_2 tab) {
        Intrinsics.j(tab, "tab");
        // The first argument is the tab's position field, not an index looked up in the layout.
        this.action.g(tab.d, tab);
    }

    public final Function2<Integer, TabLayout.f_2, Unit> action;
}
