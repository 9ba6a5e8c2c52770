/*
 * View binding for activity_wallpaper_center. bind finds the RecyclerView under a LinearLayout
 * root and wraps both. The caller supplies a root that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_wallpaper_center.
 */
public final class ActivityWallpaperCenterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ActivityWallpaperCenterBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaperCenterBinding bind(View rootView) {
        // Searches only below rootView. A missing recycler_view throws NullPointerException with
        // its resource name.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ActivityWallpaperCenterBinding((LinearLayout) rootView, recyclerView);
    }
}
