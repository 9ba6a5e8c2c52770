/*
 * An n2.b_2 that also exposes a View and a Drawable.
 */
package transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface TransitionTarget extends n2.b_2 {

    View getView();

    Drawable getDrawable();
}
