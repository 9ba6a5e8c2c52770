package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * Holds the root row with its confirm button, input field and label, all fixed at construction.
 */
public final class MoneyTransformBinding {
    public final LinearLayout root;

    public final Button confirmButton;

    public final EToolEditText input;

    public final TextView label;

    public MoneyTransformBinding(LinearLayout rootView, Button confirmButton,
            EToolEditText input, TextView label) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.input = input;
        this.label = label;
    }
}
