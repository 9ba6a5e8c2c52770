package app.util2;

import android.view.View;

// Fires once the view has been clicked the given number of times, each click within a second of the previous one
public final class MultiClickListener implements View.OnClickListener {
    public final fb.u_2 $time;
    public final fb.t_2 $i;
    public final int $clickCount;
    public final eb.l_2 $onClick;
    public final View $this_multiClick;

    public MultiClickListener(fb.u_2 time, fb.t_2 counter, int clickCount, eb.l_2 onClick, View view) {
        this.$time = time;
        this.$i = counter;
        this.$clickCount = clickCount;
        this.$onClick = onClick;
        this.$this_multiClick = view;
    }

    @Override
    public final void onClick(View view) {
        fb.u_2 time = this.$time;
        fb.t_2 counter = this.$i;
        int clickCount = this.$clickCount;
        eb.l_2 onClick = this.$onClick;
        View target = this.$this_multiClick;
        v.d_2.j(time, "$time");
        v.d_2.j(counter, "$i");
        v.d_2.j(onClick, "$onClick");
        v.d_2.j(target, "$this_multiClick");
        long currentTimeMillis = System.currentTimeMillis();
        // A gap of a second or more leaves the counter unchanged rather than resetting it, so an
        // old partial count still carries over.
        if (currentTimeMillis - time.a < 1000L) {
            int count = counter.a + 1;
            counter.a = count;
            // Exact equality: after firing, the counter resets to 0 and the sequence must begin
            // again.
            if (count == clickCount) {
                onClick.invoke(target);
                counter.a = 0;
            }
        }
        // Stamped on every click so each gap is measured from the previous click.
        time.a = currentTimeMillis;
    }
}
