/*
 * View binding for item_color. bind finds the colour swatch view and its label text under a
 * LinearLayout root, and throws NullPointerException naming the first one missing. inflate creates
 * the layout and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_color.
 */
public final class ItemColorBinding implements ViewBinding {
    public final LinearLayout root;
    public final View colorView;
    public final TextView tvColor;

    /**
     * Public, so it can be built from views directly, skipping bind's checks.
     */
    public ItemColorBinding(LinearLayout root, View colorView, TextView tvColor) {
        this.root = root;
        this.colorView = colorView;
        this.tvColor = tvColor;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that bind gets the root, then attaches it to parent only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemColorBinding bind(View view) {
        // color_view is looked up before tv_color, so if both are missing, only color_view is
        // reported.
        int id;
        id = R.id.color_view;
        View colorView = ViewBindings.findChildViewById(view, id);
        if (colorView == null) {
            throw missing(view, id);
        }
        id = R.id.tv_color;
        TextView tvColor = ViewBindings.findChildViewById(view, id);
        if (tvColor == null) {
            throw missing(view, id);
        }
        return new ItemColorBinding((LinearLayout) view, colorView, tvColor);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
