package app.observer;

import eb.Function0;
import v.Intrinsics;

/**
 * A single action serves both listener roles, so a caller can use it as either start or stop
 * listener.
 */
public final class LambdaListenerThree implements q3.e_2, q3.d_2 {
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

    public LambdaListenerThree(final Function0 action) {
        this.action = action;
    }
}
