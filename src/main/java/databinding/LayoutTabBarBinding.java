/*
 * Finds the layout_tab_bar ConstraintLayout inside a larger, already inflated layout and exposes
 * it on its own.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of the bottom bar (layout_tab_bar) inside a tool layout, e.g. activity_led_caption.
 */
public final class LayoutTabBarBinding implements ViewBinding {
    public final ConstraintLayout layoutTabBar;

    public LayoutTabBarBinding(ConstraintLayout layoutTabBar) {
        this.layoutTabBar = layoutTabBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root of this binding is the found child, not the view passed to bind, so getRoot
        // gives the bar alone.
        return layoutTabBar;
    }

    public static LayoutTabBarBinding bind(View rootView) {
        // The bar must be a descendant of rootView; the search looks below it, not at rootView
        // itself.
        ConstraintLayout layoutTabBar = ViewBindings.findChildViewById(rootView, R.id.layout_tab_bar);
        if (layoutTabBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_tab_bar)));
        }
        return new LayoutTabBarBinding(layoutTabBar);
    }
}
