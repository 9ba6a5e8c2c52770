/*
 * View binding for item_wallpaper. bind takes an inflated CardView root and finds its wallpaper
 * image, which callers reach through ivWallpaper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_wallpaper.
 */
public final class ItemWallpaperBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView ivWallpaper;

    public ItemWallpaperBinding(CardView rootView, ImageView ivWallpaper) {
        this.rootView = rootView;
        this.ivWallpaper = ivWallpaper;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemWallpaperBinding bind(View rootView) {
        // Only the root's descendants are searched. A missing iv_wallpaper throws
        // NullPointerException with its resource name.
        ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, R.id.iv_wallpaper);
        if (ivWallpaper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_wallpaper)));
        }
        // A root that is not a CardView throws ClassCastException.
        return new ItemWallpaperBinding((CardView) rootView, ivWallpaper);
    }
}
