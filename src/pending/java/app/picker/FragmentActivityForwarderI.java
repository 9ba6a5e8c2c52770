package app.picker;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Passes the FragmentActivity it receives on to the wrapped Activity callback, after rejecting
 * null.
 */
public final class FragmentActivityForwarderI extends fb.j_2 implements eb.l_2 {
    public final eb.l_2<Activity, sa.j_2> callback;

    public FragmentActivityForwarderI(eb.l_2<? super Activity, sa.j_2> callback) {
        super(1);
        this.callback = (eb.l_2<Activity, sa.j_2>) callback;
    }

    @Override
    public Object invoke(Object arg) {
        FragmentActivity it = (FragmentActivity) arg;
        v.d_2.j(it, "it");
        this.callback.invoke(it);
        return sa.j_2.a;
    }
}
