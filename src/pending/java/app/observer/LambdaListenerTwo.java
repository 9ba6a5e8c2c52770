package app.observer;

import eb.Function0;
import v.Intrinsics;

/**
 * Both callbacks invoke the same action; which one fires depends only on where the instance is
 * assigned.
 */
public final class LambdaListenerTwo implements q3.d_2, q3.e_2 {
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

    public LambdaListenerTwo(final Function0 action) {
        this.action = action;
    }
}
