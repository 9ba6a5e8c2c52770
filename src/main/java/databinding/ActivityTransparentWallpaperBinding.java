/*
 * Binds the activity_transparent_wallpaper layout: a FrameLayout root with back, favourite and
 * revert icons, a set button and a CameraView. bind fetches all five children in a loop over an id
 * table and throws at the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.device.wallpaper.transparent.CameraView;

/** View binding of layout activity_transparent_wallpaper. */
public final class ActivityTransparentWallpaperBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView btnBack;
    public final ImageView btnFavourite;
    public final ImageView btnRevert;
    public final Button btnSet;
    public final CameraView cameraView;

    public ActivityTransparentWallpaperBinding(FrameLayout root, ImageView btnBack, ImageView btnFavourite, ImageView btnRevert, Button btnSet, CameraView cameraView) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnFavourite = btnFavourite;
        this.btnRevert = btnRevert;
        this.btnSet = btnSet;
        this.cameraView = cameraView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityTransparentWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransparentWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transparent_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransparentWallpaperBinding bind(View rootView) {
        // The order of ids fixes the index of each view below: btn_back is index 0 and camera_view
        // is index 4. Reordering this array without changing the casts would put views in the
        // wrong fields or throw ClassCastException; e.g. swapping btn_revert and btn_set would
        // cast the set Button to ImageView.
        int[] ids = {R.id.btn_back, R.id.btn_favourite, R.id.btn_revert, R.id.btn_set, R.id.camera_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Checked inside the loop, so the error names ids[i], the first missing view in table
            // order.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casting happens only here, after all five views are known to be non-null; rootView must
        // be a FrameLayout.
        return new ActivityTransparentWallpaperBinding((FrameLayout) rootView, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2], (Button) views[3], (CameraView) views[4]);
    }
}
