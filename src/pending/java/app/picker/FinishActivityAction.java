package app.picker;

import android.app.Activity;

/**
 * Finishes the activity it is given; a stateless shared instance.
 */
public final class FinishActivityAction extends fb.j_2 implements eb.l_2 {
    public static final FinishActivityAction INSTANCE = new FinishActivityAction();

    public FinishActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Activity act = (Activity) arg;
        v.d_2.j(act, "act");
        act.finish();
        return sa.j_2.a;
    }
}
