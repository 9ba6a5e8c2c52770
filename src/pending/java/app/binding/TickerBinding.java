/*
 * Pairs a LinearLayout root with a TickerView and a plain TextView; the constructor only keeps the
 * three references.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.robinhood.ticker.TickerView;

public final class TickerBinding {
    public final LinearLayout root;

    public final TickerView ticker;

    public final TextView text;

    public TickerBinding(LinearLayout rootView, TickerView ticker,
            TextView text) {
        this.root = rootView;
        this.ticker = ticker;
        this.text = text;
    }
}
