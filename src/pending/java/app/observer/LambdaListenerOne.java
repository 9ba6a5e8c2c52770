package app.observer;

import eb.Function0;
import v.Intrinsics;

/**
 * Adapts one Function0 to both listener callbacks, so it runs on start and on stop alike.
 */
public final class LambdaListenerOne implements q3.d_2, q3.e_2 {
    public final Function0 action;

    @Override
    public void e() {
        Function0 $tmp0 = this.action;
        Intrinsics.j($tmp0, "$tmp0");
        $tmp0.invoke();
    }

    @Override
    public void onStop() {
        Function0 $tmp0 = this.action;
        Intrinsics.j($tmp0, "$tmp0");
        $tmp0.invoke();
    }

    public LambdaListenerOne(final Function0 action) {
        this.action = action;
    }
}
