/*
 * Gives typed access to the views of the item_aspect_ratio layout. inflate builds the view tree
 * and hands it to bind, which looks up the border container and the description text under the
 * FrameLayout root and keeps them with the root in final fields. bind only returns a binding when
 * both views are found, so callers can use its fields without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout item_aspect_ratio.
 */
public final class ItemAspectRatioBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout layoutBorder;
    public final TextView tvAspectRatioDesc;

    private ItemAspectRatioBinding(FrameLayout root, LinearLayout layoutBorder, TextView tvAspectRatioDesc) {
        this.root = root;
        this.layoutBorder = layoutBorder;
        this.tvAspectRatioDesc = tvAspectRatioDesc;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemAspectRatioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent but told not to attach, so parent supplies layout
        // parameters while the inflated root itself is returned. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAspectRatioBinding bind(View rootView) {
        int id = R.id.layout_border;
        LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
        if (layoutBorder != null) {
            id = R.id.tv_aspect_ratio_desc;
            TextView tvAspectRatioDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAspectRatioDesc != null) {
                return new ItemAspectRatioBinding((FrameLayout) rootView, layoutBorder, tvAspectRatioDesc);
            }
        }
        // id still holds the last lookup tried. If only tv_aspect_ratio_desc is absent, the
        // message names that view rather than layout_border.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
