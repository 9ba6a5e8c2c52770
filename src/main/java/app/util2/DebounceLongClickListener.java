/*
 * Long-click listener that passes a long press on to the callback only when more than the given
 * number of milliseconds has passed since the previous long press recorded in the caller-supplied
 * timestamp reference.
 */
package app.util2;

import android.view.View;

public final class DebounceLongClickListener implements View.OnLongClickListener {
    public final kotlin.jvm.internal.Ref.LongRef $lastClickedTime;
    public final long $milliseconds;
    public final kotlin.jvm.functions.Function1 $onLongClick;
    public final View $this_longClick;

    public DebounceLongClickListener(kotlin.jvm.internal.Ref.LongRef lastClickedTime, long milliseconds, kotlin.jvm.functions.Function1 onLongClick, View view) {
        this.$lastClickedTime = lastClickedTime;
        this.$milliseconds = milliseconds;
        this.$onLongClick = onLongClick;
        this.$this_longClick = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.internal.Ref.LongRef lastClickedTime = this.$lastClickedTime;
        long milliseconds = this.$milliseconds;
        kotlin.jvm.functions.Function1 onLongClick = this.$onLongClick;
        View target = this.$this_longClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastClickedTime, "$lastClickedTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLongClick, "$onLongClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_longClick");
        // As in the click version, the test is strict and the timestamp is refreshed even for
        // dropped presses. Listeners given the same reference share one timestamp.
        if (System.currentTimeMillis() - lastClickedTime.element > milliseconds) {
            onLongClick.invoke(target);
        }
        lastClickedTime.element = System.currentTimeMillis();
        // Returning true marks every long press as handled, dropped ones included, so the view
        // does not also deliver a normal click when the press is released.
        return true;
    }
}
