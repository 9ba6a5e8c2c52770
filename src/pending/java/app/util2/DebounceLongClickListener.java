package app.util2;

import android.view.View;

/**
 * Long-click version of the debounced listener; the time is stamped on every long press, including
 * ignored ones.
 */
public final class DebounceLongClickListener implements View.OnLongClickListener {
    public final fb.u_2 $lastClickedTime;
    public final long $milliseconds;
    public final eb.l_2 $onLongClick;
    public final View $this_longClick;

    public DebounceLongClickListener(fb.u_2 lastClickedTime, long milliseconds, eb.l_2 onLongClick, View view) {
        this.$lastClickedTime = lastClickedTime;
        this.$milliseconds = milliseconds;
        this.$onLongClick = onLongClick;
        this.$this_longClick = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        fb.u_2 lastClickedTime = this.$lastClickedTime;
        long milliseconds = this.$milliseconds;
        eb.l_2 onLongClick = this.$onLongClick;
        View target = this.$this_longClick;
        v.d_2.j(lastClickedTime, "$lastClickedTime");
        v.d_2.j(onLongClick, "$onLongClick");
        v.d_2.j(target, "$this_longClick");
        if (System.currentTimeMillis() - lastClickedTime.a > milliseconds) {
            onLongClick.invoke(target);
        }
        lastClickedTime.a = System.currentTimeMillis();
        // Always reports the long click as consumed, even when it was suppressed, so no normal
        // click follows.
        return true;
    }
}
