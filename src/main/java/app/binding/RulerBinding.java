/*
 * Groups a ConstraintLayout root with a ruler view and a value text view; the constructor just
 * stores the three references and does no lookup.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.tool.common.ruler.RulerView;

public final class RulerBinding {
    public final ConstraintLayout root;

    public final RulerView ruler;

    public final TextView valueText;

    public RulerBinding(ConstraintLayout rootView, RulerView ruler,
            TextView valueText) {
        this.root = rootView;
        this.ruler = ruler;
        this.valueText = valueText;
    }
}
