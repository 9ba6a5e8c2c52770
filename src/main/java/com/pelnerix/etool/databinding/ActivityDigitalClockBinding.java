/*
 * Binds the digital clock screen: a TickerView and a date TextView under a LinearLayout root.
 * inflate loads the layout detached, attaches it only when asked, and hands it to bind. bind
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.robinhood.ticker.TickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_digital_clock.
 */
public final class ActivityDigitalClockBinding implements ViewBinding {
    public final LinearLayout root;
    public final TickerView tickerView;
    public final TextView tvDate;

    /**
     * Public, so callers may also build a binding directly from views they already hold; bind is
     * the checked path.
     */
    public ActivityDigitalClockBinding(LinearLayout root, TickerView tickerView, TextView tvDate) {
        this.root = root;
        this.tickerView = tickerView;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDigitalClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDigitalClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_digital_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ticker is checked before the date, so with both missing the message names ticker_view.
     */
    public static ActivityDigitalClockBinding bind(View rootView) {
        TickerView tickerView = ViewBindings.findChildViewById(rootView, R.id.ticker_view);
        if (tickerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ticker_view)));
        }
        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_date)));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityDigitalClockBinding((LinearLayout) rootView, tickerView, tvDate);
    }
}
