/*
 * Binds an already inflated layout_crop_aspect_ratio tree and offers no inflate method. bind
 * searches the given root for the aspect ratio RecyclerView and pairs it with the root, which must
 * be a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout layout_crop_aspect_ratio (included in activity_crop_image).
 */
public final class LayoutCropAspectRatioBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView aspectRatioList;

    private LayoutCropAspectRatioBinding(FrameLayout root, RecyclerView aspectRatioList) {
        this.root = root;
        this.aspectRatioList = aspectRatioList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutCropAspectRatioBinding bind(View rootView) {
        int id = R.id.aspect_ratio_list;
        RecyclerView aspectRatioList = ViewBindings.findChildViewById(rootView, id);
        if (aspectRatioList != null) {
            return new LayoutCropAspectRatioBinding((FrameLayout) rootView, aspectRatioList);
        }
        // Reached only when aspect_ratio_list is absent. The message carries its full resource
        // name instead of the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
