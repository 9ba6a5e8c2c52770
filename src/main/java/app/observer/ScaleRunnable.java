/*
 * Scales a view through keyframe values when run; ViewUtils.scale posts one to the view. The
 * constructor stores the view, values, callbacks and duration. run builds a ViewAnimator chain,
 * attaches onStart and onStop through listener adapters, sets the duration and starts the
 * animation.
 */
package app.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ScaleRunnable implements Runnable {
    public final View view;
    public final float[] scaleValues;
    public final Function0 onStart;
    public final Function0 onStop;
    public final long duration;

    @Override
    public final void run() {
        final View $this_scale = this.view;
        final float[] $scale = this.scaleValues;
        final Function0 $onStart = this.onStart;
        final Function0 $onStop = this.onStop;
        final long $duration = this.duration;
        // A null view, array or callback throws here, before anything is animated.
        Intrinsics.checkNotNullParameter($this_scale, "$this_scale");
        Intrinsics.checkNotNullParameter($scale, "$scale");
        Intrinsics.checkNotNullParameter($onStart, "$onStart");
        Intrinsics.checkNotNullParameter($onStop, "$onStop");
        final AnimationBuilder animationBuilder = ViewAnimator.animate($this_scale);
        // A copy of the values drives both scaleX and scaleY, so {1, 1.2, 1} grows the view by a
        // fifth and then returns it to its normal size.
        animationBuilder.scale(Arrays.copyOf($scale, $scale.length));
        final LambdaListenerThree startListener = new LambdaListenerThree($onStart);
        final ViewAnimator animator = animationBuilder.viewAnimator;
        animator.startListener = startListener;
        animator.stopListener = new LambdaListenerTwo($onStop);
        animator.duration = $duration;
        animationBuilder.start();
    }

    public ScaleRunnable(final View view, final float[] scaleValues, final Function0 onStart, final Function0 onStop, final long duration) {
        this.view = view;
        this.scaleValues = scaleValues;
        this.onStart = onStart;
        this.onStop = onStop;
        this.duration = duration;
    }
}
