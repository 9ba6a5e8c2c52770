package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

import checks.NullChecks;
import core.UnitValue;
import functions.Callback1;
import runtime.BooleanHolder;
import runtime.LongHolder;
import runtime.ObjectHolder;

/**
 * Helpers that attach throttled click, long-click and press-and-hold listeners to views.
 */
public final class ViewClickUtils {
    public static void setTouchAction(View view, long delayMs, Callback1 onPressed, int any) {
        // Bit 1 of any replaces delayMs with the 5 ms default.
        if ((any & 1) != 0) {
            delayMs = 5L;
        }

        BooleanHolder isHoldingRef = new BooleanHolder();

        ObjectHolder holdingJobRef = new ObjectHolder<>();
        view.setFocusable(true);
        view.setEnabled(true);
        // Throws if the view has no parent yet, so call after the view is attached.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        view.setOnTouchListener(new PressHoldTouchListener(isHoldingRef, holdingJobRef, view, delayMs, onPressed, view));
    }

    /**
     * Bit 1 of any replaces delay with 250 ms; otherwise the passed delay is used.
     */
    public static void setClickWithDelay(View view, long delay, Callback1 onClick, int any) {
        if ((any & 1) != 0) {
            delay = 250L;
        }

        setThrottledClick(view, delay, onClick);
    }

    @SuppressLint("CheckResult")
    public static final void setThrottledClick(
            View view,
            final long debounceMs,
            final Callback1<? super View, UnitValue> onClick
    ) {
        NullChecks.checkParameter(view, "<this>");
        NullChecks.checkParameter(onClick, "onClick");

        // The holder keeps the last click time, shared across clicks of this one listener.
        LongHolder lastClickRef = new LongHolder();
        view.setOnClickListener(new DebounceClickListener(lastClickRef, debounceMs, onClick, view));
    }

    public static void setClickAndLongClick(View view, long delay, Callback1 onClick, Callback1 onLongClick, int any) {
        if ((any & 1) != 0) {
            delay = 250L;
        }

        // Bit 2 of any replaces onClick with the no-op listener.
        if ((any & 2) != 0) {
            onClick = EmptyClickListener.INSTANCE;
        }

        NullChecks.checkParameter(onClick, "onClick");

        LongHolder lastClickRef = new LongHolder();
        // The click gets the 250 ms default regardless of delay; only the long click uses delay.
        setClickWithDelay(view, 0L, onClick, 1);
        view.setOnLongClickListener(new DebounceLongClickListener(lastClickRef, delay, onLongClick, view));
    }
}
