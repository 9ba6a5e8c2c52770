/*
 * Gives typed, final references to the main screen's views: the pager, the tab bar with its three
 * tab labels, the shake hint and the blur view. inflate creates the tree and bind resolves the
 * eight children in a fixed order. bind either returns a binding holding all of them or throws an
 * exception naming the first id it could not find. Every reference is set once in the constructor,
 * so one binding always matches one inflated tree.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated top view to ConstraintLayout, so any other root
     * class fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Typed as plain View, so only View members are reachable here without a cast.
     */
    public final View blurView;
    public final TextView favourite;
    public final ImageView ivShakePhone;
    public final LinearLayout layoutShakePhone;
    public final LinearLayout layoutTabBar;
    public final TextView setting;
    public final TextView tool;
    public final ViewPager2 viewPager;

    /**
     * The constructor has no null checks. Direct construction can therefore produce a binding with
     * null fields, which bind never does.
     */
    public ActivityMainBinding(ConstraintLayout root, View blurView, TextView favourite, ImageView ivShakePhone, LinearLayout layoutShakePhone, LinearLayout layoutTabBar, TextView setting, TextView tool, ViewPager2 viewPager) {
        this.root = root;
        this.blurView = blurView;
        this.favourite = favourite;
        this.ivShakePhone = ivShakePhone;
        this.layoutShakePhone = layoutShakePhone;
        this.layoutTabBar = layoutTabBar;
        this.setting = setting;
        this.tool = tool;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML have no parent to turn them into
     * layout parameters, so they are dropped.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself. parent must be non-null when
     * attachToParent is true, or addView is called on null.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a null result ends the chain it still names
        // the view that was missing.
        int id = R.id.blur_view;
        View blurView = ViewBindings.findChildViewById(rootView, id);
        if (blurView != null) {
            id = R.id.favourite;
            TextView favourite = ViewBindings.findChildViewById(rootView, id);
            if (favourite != null) {
                id = R.id.iv_shake_phone;
                ImageView ivShakePhone = ViewBindings.findChildViewById(rootView, id);
                if (ivShakePhone != null) {
                    id = R.id.layout_shake_phone;
                    LinearLayout layoutShakePhone = ViewBindings.findChildViewById(rootView, id);
                    if (layoutShakePhone != null) {
                        id = R.id.layout_tab_bar;
                        LinearLayout layoutTabBar = ViewBindings.findChildViewById(rootView, id);
                        if (layoutTabBar != null) {
                            id = R.id.setting;
                            TextView setting = ViewBindings.findChildViewById(rootView, id);
                            if (setting != null) {
                                id = R.id.tool;
                                TextView tool = ViewBindings.findChildViewById(rootView, id);
                                if (tool != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // Reached only when all eight lookups succeed.
                                        return new ActivityMainBinding((ConstraintLayout) rootView, blurView, favourite, ivShakePhone, layoutShakePhone, layoutTabBar, setting, tool, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For a missing view_pager the message ends in ":id/view_pager". Views checked later in
        // the chain are never looked up, so only the first missing one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
