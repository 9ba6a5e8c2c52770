/*
 * Holds the activity_app_info views: a ConstraintLayout root, a search layout with a text field
 * and a clear text, and a TabLayout with a ViewPager2. All fields are set only from the
 * constructor arguments, with no checks.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_app_info; AppListActivity looks the views up itself.
 */
public final class AppListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnClear;
    public final EToolEditText etSearch;
    public final LinearLayout layoutSearch;
    /**
     * tabLayout and viewPager are stored separately; nothing in this class links the tabs to the
     * pages.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public AppListBinding(ConstraintLayout rootView, TextView btnClear, EToolEditText etSearch, LinearLayout layoutSearch, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.etSearch = etSearch;
        this.layoutSearch = layoutSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, which is also a public field, so both give the same view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
