package app.util2;

import android.view.View;

/**
 * Calls onClick only when more than milliseconds have passed since the previous click.
 */
public final class DebounceClickListener implements View.OnClickListener {
    public final fb.u_2 $lastClickedTime;
    public final long $milliseconds;
    public final eb.l_2 $onClick;
    public final View $this_click;

    public DebounceClickListener(fb.u_2 lastClickedTime, long milliseconds, eb.l_2 onClick, View view) {
        this.$lastClickedTime = lastClickedTime;
        this.$milliseconds = milliseconds;
        this.$onClick = onClick;
        this.$this_click = view;
    }

    @Override
    public final void onClick(View view) {
        fb.u_2 lastClickedTime = this.$lastClickedTime;
        long milliseconds = this.$milliseconds;
        eb.l_2 onClick = this.$onClick;
        View target = this.$this_click;
        v.d_2.j(lastClickedTime, "$lastClickedTime");
        v.d_2.j(onClick, "$onClick");
        v.d_2.j(target, "$this_click");
        if (System.currentTimeMillis() - lastClickedTime.a > milliseconds) {
            onClick.invoke(target);
        }
        // The time is stamped on every click, even an ignored one, so steady tapping faster than
        // the interval keeps suppressing clicks.
        lastClickedTime.a = System.currentTimeMillis();
    }
}
