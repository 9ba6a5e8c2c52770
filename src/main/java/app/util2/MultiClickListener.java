package app.util2;

import android.view.View;

// Fires once the view has been clicked the given number of times, each click within a second of the previous one
public final class MultiClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.LongRef time;
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final int clickCount;
    public final kotlin.jvm.functions.Function1 onClick;
    public final View target;

    public MultiClickListener(kotlin.jvm.internal.Ref.LongRef time, kotlin.jvm.internal.Ref.IntRef counter, int clickCount, kotlin.jvm.functions.Function1 onClick, View view) {
        this.time = time;
        this.counter = counter;
        this.clickCount = clickCount;
        this.onClick = onClick;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "$time");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counter, "$i");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_multiClick");
        long currentTimeMillis = System.currentTimeMillis();
        // A gap of a second or more resets the counter, so this click starts a new sequence.
        if (currentTimeMillis - time.element >= 1000L) {
            counter.element = 0;
        }
        int count = counter.element + 1;
        counter.element = count;
        // Exact equality: after firing, the counter resets to 0 and the sequence must begin
        // again.
        if (count == clickCount) {
            onClick.invoke(target);
            counter.element = 0;
        }
        // Stamped on every click so each gap is measured from the previous click.
        time.element = currentTimeMillis;
    }
}
