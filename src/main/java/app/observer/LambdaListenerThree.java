/*
 * Adapts one Kotlin no-argument function to both ViewAnimator listener types. onStart and onStop
 * each invoke the stored action, throwing if it is null, and drop its result. ScaleRunnable uses
 * it for starts and FadeInRunnable for stops.
 */
package app.observer;

import com.github.florent37.viewanimator.AnimationListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaListenerThree implements AnimationListener.Start, AnimationListener.Stop {
    public final Function0 action;

    @Override
    public void onStart() {
        Function0 $tmp0 = this.action;
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke();
    }

    @Override
    public void onStop() {
        Function0 $tmp0 = this.action;
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke();
    }

    public LambdaListenerThree(final Function0 action) {
        this.action = action;
    }
}
