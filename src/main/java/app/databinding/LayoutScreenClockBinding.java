/*
 * View binding for layout_screen_clock. bind resolves the close button, time text and title text
 * under a LinearLayout root, throwing NullPointerException at the first missing one. inflate
 * creates the layout and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout layout_screen_clock.
 */
public final class LayoutScreenClockBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnClose;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * Public constructor, so instances built directly skip bind's checks.
     */
    public LayoutScreenClockBinding(LinearLayout root, ImageView btnClose, TextView tvTime, TextView tvTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutScreenClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach set to false, so the result is the layout root. attachToParent then
     * adds it to parent, which must be non-null.
     */
    public static LayoutScreenClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_screen_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutScreenClockBinding bind(View rootView) {
        // id is updated before each lookup. If tv_time is missing, the throw names tv_time and
        // tv_title is never looked up.
        int id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new LayoutScreenClockBinding((LinearLayout) rootView, btnClose, tvTime, tvTitle);
                }
            }
        }
        // Reached only through a failed check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
