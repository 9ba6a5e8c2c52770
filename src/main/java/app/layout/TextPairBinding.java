/*
 * Holds a title and subtitle TextView pair, each set once in the constructor, with no inflation or
 * id lookup.
 */
package app.layout;

import android.widget.TextView;

public final class TextPairBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextPairBinding(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
