/*
 * Gives typed access to the activity_vibrator views: two EToolEditText fields, a SwitchCompat and
 * start and stop buttons under a LinearLayout root. inflate builds the tree and hands it to bind.
 * bind checks the five children one by one and throws at the first missing view, so a constructed
 * binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_vibrator.
 */
public final class VibratorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EToolEditText etDuration;
    public final EToolEditText etInterval;
    public final SwitchCompat scContinuously;
    public final Button btnStart;
    public final Button btnStop;

    private VibratorBinding(LinearLayout rootView, EToolEditText etDuration, EToolEditText etInterval, SwitchCompat scContinuously, Button btnStart, Button btnStop) {
        this.rootView = rootView;
        this.etDuration = etDuration;
        this.etInterval = etInterval;
        this.scContinuously = scContinuously;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VibratorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VibratorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that the returned value is the root, not
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vibrator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VibratorBinding bind(View view) {
        int id;
        // Each lookup has its own check rather than nesting. id is reassigned before each one so
        // the error can name the view that failed.
        id = R.id.et_duration;
        EToolEditText etDuration = ViewBindings.findChildViewById(view, id);
        if (etDuration == null) {
            // For example, a layout lacking et_interval passes this check and throws at the next
            // one, with et_interval in the message.
            throw missing(view, id);
        }
        id = R.id.et_interval;
        EToolEditText etInterval = ViewBindings.findChildViewById(view, id);
        if (etInterval == null) {
            throw missing(view, id);
        }
        id = R.id.sc_continuously;
        SwitchCompat scContinuously = ViewBindings.findChildViewById(view, id);
        if (scContinuously == null) {
            throw missing(view, id);
        }
        id = R.id.btn_start;
        Button btnStart = ViewBindings.findChildViewById(view, id);
        if (btnStart == null) {
            throw missing(view, id);
        }
        id = R.id.btn_stop;
        Button btnStop = ViewBindings.findChildViewById(view, id);
        if (btnStop == null) {
            throw missing(view, id);
        }
        // The cast requires a LinearLayout root; another type throws ClassCastException.
        return new VibratorBinding((LinearLayout) view, etDuration, etInterval, scContinuously, btnStart, btnStop);
    }

    /**
     * Returns rather than throws the exception, so each call site in bind throws it explicitly.
     * The message carries the full resource name of id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
