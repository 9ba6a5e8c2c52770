/*
 * Binds the activity_show_float_view layout, a LinearLayout with show and hide buttons. inflate
 * builds the tree, and bind checks that both buttons exist before it constructs the binding,
 * throwing otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_show_float_view.
 */
public final class ActivityShowFloatViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnHide;
    public final Button btnShow;

    /**
     * Public and unchecked, so callers who skip bind must supply non-null views themselves.
     */
    public ActivityShowFloatViewBinding(LinearLayout root, Button btnHide, Button btnShow) {
        this.root = root;
        this.btnHide = btnHide;
        this.btnShow = btnShow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityShowFloatViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, because the view is inflated
     * unattached and then added with addView.
     */
    public static ActivityShowFloatViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btn_hide is checked first, and id is updated before each lookup, so the exception names
     * whichever button was missing; e.g. it names R.id.btn_show when only that button is absent.
     */
    public static ActivityShowFloatViewBinding bind(View rootView) {
        int id = R.id.btn_hide;
        Button btnHide = ViewBindings.findChildViewById(rootView, id);
        if (btnHide != null) {
            id = R.id.btn_show;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow != null) {
                return new ActivityShowFloatViewBinding((LinearLayout) rootView, btnHide, btnShow);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
