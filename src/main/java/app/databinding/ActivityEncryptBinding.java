/*
 * View binding for activity_encrypt. inflate builds the layout, and bind looks up its five
 * required child views, failing at once with the resource name of the missing view. The root must
 * be a LinearLayout. Callers reach the input field, clear button, encrypt and decrypt buttons and
 * output through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_encrypt.
 */
public final class ActivityEncryptBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EToolEditText inputEditText;
    public final ImageView btnClear;
    public final Button btnEncrypt;
    public final Button btnDecrypt;
    public final TextView outputEditText;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityEncryptBinding(LinearLayout rootView, EToolEditText inputEditText, ImageView btnClear,
            Button btnEncrypt, Button btnDecrypt, TextView outputEditText) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.btnClear = btnClear;
        this.btnEncrypt = btnEncrypt;
        this.btnDecrypt = btnDecrypt;
        this.outputEditText = outputEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEncryptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params, then adds the root itself when
     * attachToParent is true. This way bind always gets the layout root, but attachToParent then
     * needs a non-null parent.
     */
    public static ActivityEncryptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_encrypt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEncryptBinding bind(View view) {
        // id tracks the view being looked up. Each failed check drops out of the nesting with id
        // still naming that view. For example, a missing btn_encrypt reaches the throw with id
        // equal to R.id.btn_encrypt.
        int id = R.id.input_edit_text;
        // findChildViewById searches the root's descendants, not the root itself.
        EToolEditText inputEditText = ViewBindings.findChildViewById(view, id);
        if (inputEditText != null) {
            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(view, id);
            if (btnClear != null) {
                id = R.id.btn_encrypt;
                Button btnEncrypt = ViewBindings.findChildViewById(view, id);
                if (btnEncrypt != null) {
                    id = R.id.btn_decrypt;
                    Button btnDecrypt = ViewBindings.findChildViewById(view, id);
                    if (btnDecrypt != null) {
                        id = R.id.output_edit_text;
                        TextView outputEditText = ViewBindings.findChildViewById(view, id);
                        if (outputEditText != null) {
                            // The cast throws ClassCastException if the root is not a
                            // LinearLayout.
                            return new ActivityEncryptBinding((LinearLayout) view, inputEditText, btnClear,
                                    btnEncrypt, btnDecrypt, outputEditText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
