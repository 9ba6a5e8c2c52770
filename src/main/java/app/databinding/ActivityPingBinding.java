/*
 * View binding for activity_ping. bind finds the host field, ping button and output view under a
 * LinearLayout root, and throws NullPointerException naming the first one missing. inflate creates
 * the layout and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_ping.
 */
public final class ActivityPingBinding implements ViewBinding {
    public final LinearLayout root;
    public final EToolEditText etHost;
    public final Button btnPing;
    public final TextView tvOutput;

    /**
     * Private, so bind is the only way in, and every field is non-null.
     */
    private ActivityPingBinding(LinearLayout root, EToolEditText etHost, Button btnPing, TextView tvOutput) {
        this.root = root;
        this.etHost = etHost;
        this.btnPing = btnPing;
        this.tvOutput = tvOutput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params. The root is added to it only when attachToParent is true,
     * which then needs a non-null parent.
     */
    public static ActivityPingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPingBinding bind(View view) {
        // Checked in the order et_host, btn_ping, tv_output; the first missing view stops the
        // lookup.
        int id;
        id = R.id.et_host;
        EToolEditText etHost = ViewBindings.findChildViewById(view, id);
        if (etHost == null) {
            throw missing(view, id);
        }
        id = R.id.btn_ping;
        Button btnPing = ViewBindings.findChildViewById(view, id);
        if (btnPing == null) {
            throw missing(view, id);
        }
        id = R.id.tv_output;
        TextView tvOutput = ViewBindings.findChildViewById(view, id);
        if (tvOutput == null) {
            throw missing(view, id);
        }
        // Throws ClassCastException here if the inflated root is not a LinearLayout.
        return new ActivityPingBinding((LinearLayout) view, etHost, btnPing, tvOutput);
    }

    /**
     * The message carries the full resource name from getResourceName.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
