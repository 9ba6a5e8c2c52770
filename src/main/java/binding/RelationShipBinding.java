/*
 * Holds typed references to the tab layout and view pager of activity_relation_ship. inflate
 * builds the view tree and passes its root to bind, which looks up each required child and throws
 * on the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_relation_ship.
 */
public final class RelationShipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public RelationShipBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no layout params from a container and is never attached.
     */
    public static RelationShipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelationShipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens separately and only when
        // asked, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_relation_ship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelationShipBinding bind(View view) {
        // id always names the view being looked up, so the exception reports the first missing
        // one; a root that is not a ConstraintLayout fails the cast instead.
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new RelationShipBinding((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
