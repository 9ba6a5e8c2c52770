/*
 * Installs touch and click listeners on views, with int masks choosing defaults. Bit 1 selects the
 * default delay: 5 ms for touch and 250 ms for clicks. In setClickAndLongClick, bit 2 also
 * replaces the click action with an empty one. Each call creates its own Ref holders, which the
 * installed listener keeps as per-view state.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ViewClickUtils {
    public static void setTouchAction(View view, long delayMs, Function1 onPressed, int any) {
        if ((any & 1) != 0) {
            delayMs = 5L;
        }

        BooleanRef isHoldingRef = new BooleanRef();

        ObjectRef holdingJobRef = new ObjectRef<>();
        view.setFocusable(true);
        view.setEnabled(true);
        // This keeps parent views from intercepting the gesture. getParent() must not be null, so
        // the view has to be attached to a parent first.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        view.setOnTouchListener(new PressHoldTouchListener(isHoldingRef, holdingJobRef, view, delayMs, onPressed, view));
    }

    /** Throttled click with the default 250 ms delay. */
    public static void setClickWithDelay(View view, Function1<? super View, kotlin.Unit> onClick) {
        setClickWithDelay(view, 0L, onClick, 1);
    }

    public static void setClickWithDelay(View view, long delay, Function1 onClick, int any) {
        if ((any & 1) != 0) {
            delay = 250L;
        }

        setThrottledClick(view, delay, onClick);
    }

    @SuppressLint("CheckResult")
    public static final void setThrottledClick(
            View view,
            final long debounceMs,
            final Function1<? super View, Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        // A fresh LongRef per call gives each view its own record of the last click.
        LongRef lastClickRef = new LongRef();
        view.setOnClickListener(new DebounceClickListener(lastClickRef, debounceMs, onClick, view));
    }

    public static void setClickAndLongClick(View view, long delay, Function1 onClick, Function1 onLongClick, int any) {
        if ((any & 1) != 0) {
            delay = 250L;
        }

        if ((any & 2) != 0) {
            onClick = EmptyClickListener.INSTANCE;
        }

        Intrinsics.checkNotNullParameter(onClick, "onClick");

        LongRef lastClickRef = new LongRef();
        // The click listener always gets the 250 ms default because 0L is passed with mask 1. The
        // delay argument reaches only the long-click listener, which has its own LongRef.
        setClickWithDelay(view, 0L, onClick, 1);
        view.setOnLongClickListener(new DebounceLongClickListener(lastClickRef, delay, onLongClick, view));
    }
}
