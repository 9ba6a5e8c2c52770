/*
 * Gives typed access to the mini_app_qr layout, whose one required child is a save button under a
 * LinearLayout root. inflate builds the tree and bind finds the button, so a binding exists only
 * when the button does.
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
 * View binding of layout mini_app_qr: the mini-app QR code with its save button.
 */
public final class MiniAppQrBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSaveMiniAppQr;

    public MiniAppQrBinding(LinearLayout root, Button btnSaveMiniAppQr) {
        this.root = root;
        this.btnSaveMiniAppQr = btnSaveMiniAppQr;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MiniAppQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiniAppQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent
        // while still returning the root itself.
        View root = inflater.inflate(R.layout.mini_app_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiniAppQrBinding bind(View rootView) {
        int id = R.id.btn_save_mini_app_qr;
        Button btnSaveMiniAppQr = ViewBindings.findChildViewById(rootView, id);
        if (btnSaveMiniAppQr != null) {
            // A root other than a LinearLayout fails this cast with a ClassCastException.
            return new MiniAppQrBinding((LinearLayout) rootView, btnSaveMiniAppQr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
