package app.observer;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Tab helpers for TabLayout and ViewPager2.
 */
public final class TabLayoutUtils {
    public static final void populateTabs(final TabLayout $this$populateTabs, final List<String> texts) {
        Intrinsics.j(texts, "texts");

        for (final String text : texts) {
            final TabLayout.f_2 tab = $this$populateTabs.h();
            tab.b(text);
            // Only the first tab added to an empty layout is selected.
            $this$populateTabs.a(tab, $this$populateTabs.a.isEmpty());
        }
    }

    /**
     * Keeps tab and pager in step both ways: a tab click moves the pager, a page change selects
     * the tab.
     */
    public static final void linkViewPager(final TabLayout $this$linkViewPager, final ViewPager2 viewPager) {
        final class SetCurrentItem extends Lambda implements Function2 {
            @Override
            public Object g(final Object position, final Object p2) {
                final int intValue = ((Number)position).intValue();
                Intrinsics.j((TabLayout.f_2)p2, "$noName_1");
                viewPager.setCurrentItem(intValue);
                return Unit.a;
            }

            SetCurrentItem() {
                super(2);
            }
        }

        TabSelectedListener listener = new TabSelectedListener(new SetCurrentItem());
        // Contains relies on listener equality; each call builds a new listener, so repeated calls
        // can still add duplicates.
        if (!$this$linkViewPager.M.contains(listener))
            $this$linkViewPager.M.add(listener);

        final ViewPager2.e_2 pageListener = new ViewPager2.e_2() {
            @Override
            public void a(final int state) {

            }

            @Override
            public void b(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void c(final int position) {
                final TabLayout.f_2 currentTab = $this$linkViewPager.g(position);
                // The position may have no tab, for example when fewer tabs than pages exist.
                if (currentTab != null)
                    currentTab.a();
            }
        };

        viewPager.c.a.add(pageListener);
    }
}
