/*
 * Extension helpers for a Material TabLayout: one adds a tab for each string, and the other keeps
 * a TabLayout and a ViewPager2 in step. Linking registers a listener on each side. Selecting a tab
 * sets the pager's current item, and a newly selected page selects the tab at the same position.
 */
package app.observer;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabLayoutUtils {
    public static final void populateTabs(final TabLayout $this$populateTabs, final List<String> texts) {
        Intrinsics.checkNotNullParameter(texts, "texts");

        for (final String text : texts) {
            final TabLayout.Tab tab = $this$populateTabs.newTab();
            tab.setText(text);
            // Only the first tab added to an empty layout is selected: {"A", "B"} selects A. An
            // empty list adds nothing, and a layout that already has tabs keeps its selection.
            $this$populateTabs.addTab(tab, $this$populateTabs.getTabCount() == 0);
        }
    }

    public static final void linkViewPager(final TabLayout $this$linkViewPager, final ViewPager2 viewPager) {
        final class SetCurrentItem extends Lambda implements Function2 {
            @Override
            public Object invoke(final Object position, final Object p2) {
                // The position arrives boxed, so it is unboxed before the pager moves to that
                // item.
                final int intValue = ((Number)position).intValue();
                Intrinsics.checkNotNullParameter((TabLayout.Tab)p2, "$noName_1");
                viewPager.setCurrentItem(intValue);
                return Unit.INSTANCE;
            }

            SetCurrentItem() {
                super(2);
            }
        }

        TabSelectedListener listener = new TabSelectedListener(new SetCurrentItem());
        $this$linkViewPager.addOnTabSelectedListener(listener);

        final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(final int state) {

            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                final TabLayout.Tab currentTab = $this$linkViewPager.getTabAt(position);
                // getTabAt returns null when the pager has more pages than tabs, and that case is
                // skipped.
                if (currentTab != null)
                    currentTab.select();
            }
        };

        viewPager.registerOnPageChangeCallback(pageListener);
    }
}
