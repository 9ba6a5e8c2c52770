/*
 * Whoever handles link touches sets linkPressed. While it is true, isPressed returns false even
 * during a real press of the view.
 */
package ui.links;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that knows whether one of its links is held down, so a press on a link doesn't also
 * count as a press on the whole view.
 */
public class LinkTextView extends AppCompatTextView {
    public boolean linkPressed;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkPressed(boolean pressed) {
        linkPressed = pressed;
    }

    @Override
    public boolean isPressed() {
        // Both must hold: the view is pressed and no link is held down.
        return super.isPressed() && !linkPressed;
    }
}
