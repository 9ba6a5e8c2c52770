/*
 * Turns an inflated wallpaper card view into its binding; the view must itself be a CardView and
 * must contain the iv_wallpaper image.
 */
package wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.databinding.ItemWallpaperBinding;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperCardBinder extends Lambda<ItemWallpaperBinding> implements Function1<View, ItemWallpaperBinding> {
    public static final WallpaperCardBinder INSTANCE = new WallpaperCardBinder();

    public WallpaperCardBinder() {
        super(1);
    }

    @Override
    public ItemWallpaperBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ImageView ivWallpaperImageView = ViewBindings.findChildViewById(view, R.id.iv_wallpaper);
        // A missing image view fails at once with a NullPointerException naming the resource,
        // instead of a binding with a null field.
        if (ivWallpaperImageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_wallpaper);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the root is not a CardView.
        return new ItemWallpaperBinding((CardView) view, ivWallpaperImageView);
    }
}
