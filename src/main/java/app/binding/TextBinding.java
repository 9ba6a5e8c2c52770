/*
 * Pairs a ConstraintLayout root with a single TextView; the constructor stores both references and
 * does no view lookup.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextBinding {
    public final ConstraintLayout root;

    public final TextView text;

    public TextBinding(ConstraintLayout rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }
}
