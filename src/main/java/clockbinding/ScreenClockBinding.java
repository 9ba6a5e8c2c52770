/*
 * Holds typed references to the two buttons and the time text of activity_screen_clock. inflate
 * creates the tree, and bind checks btn_choose_time, btn_show and tv_time in that order, returning
 * a binding only when all three exist.
 */
package clockbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_screen_clock.
 */
public final class ScreenClockBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnChooseTime;
    public final Button btnShow;
    public final TextView tvTime;

    public ScreenClockBinding(LinearLayout root, Button btnChooseTime, Button btnShow, TextView tvTime) {
        this.root = root;
        this.btnChooseTime = btnChooseTime;
        this.btnShow = btnShow;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent: the root is detached and gets no container layout params.
     */
    public static ScreenClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params. The root is attached by addView
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_screen_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenClockBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first missing child; a root
        // that is not a LinearLayout fails the cast instead.
        int id = R.id.btn_choose_time;
        Button btnChooseTime = ViewBindings.findChildViewById(rootView, id);
        if (btnChooseTime != null) {
            id = R.id.btn_show;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow != null) {
                id = R.id.tv_time;
                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    return new ScreenClockBinding((LinearLayout) rootView, btnChooseTime, btnShow, tvTime);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
