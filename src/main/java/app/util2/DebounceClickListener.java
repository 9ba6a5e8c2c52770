/*
 * Click listener that passes a click on to the callback only when more than the given number of
 * milliseconds has passed since the previous click recorded in the caller-supplied timestamp
 * reference.
 */
package app.util2;

import android.view.View;

public final class DebounceClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.LongRef $lastClickedTime;
    public final long $milliseconds;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final View $this_click;

    public DebounceClickListener(kotlin.jvm.internal.Ref.LongRef lastClickedTime, long milliseconds, kotlin.jvm.functions.Function1 onClick, View view) {
        this.$lastClickedTime = lastClickedTime;
        this.$milliseconds = milliseconds;
        this.$onClick = onClick;
        this.$this_click = view;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.LongRef lastClickedTime = this.$lastClickedTime;
        long milliseconds = this.$milliseconds;
        kotlin.jvm.functions.Function1 onClick = this.$onClick;
        View target = this.$this_click;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastClickedTime, "$lastClickedTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_click");
        // The comparison is strict and the timestamp is refreshed after every click, dropped or
        // not, so the quiet period restarts each time. With 500 ms, clicks at 1000, 1300 and 1700
        // after a long pause fire only the first, since the gaps are 300 and 400.
        if (System.currentTimeMillis() - lastClickedTime.element > milliseconds) {
            // The callback gets the view captured at construction, not the view argument.
            onClick.invoke(target);
        }
        lastClickedTime.element = System.currentTimeMillis();
    }
}
