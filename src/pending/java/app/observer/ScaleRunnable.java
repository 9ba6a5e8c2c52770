package app.observer;

import android.view.View;

import eb.Function0;
import q3.AnimationBuilder;
import v.Intrinsics;

import java.util.Arrays;

/**
 * Runs a scale animation over the given keyframes, posted so the view is attached when it starts.
 */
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
        Intrinsics.j($this_scale, "$this_scale");
        Intrinsics.j($scale, "$scale");
        Intrinsics.j($onStart, "$onStart");
        Intrinsics.j($onStop, "$onStop");
        final AnimationBuilder animationBuilder = q3.h_2.b($this_scale);
        // Copying the array keeps later changes by the caller from reaching the running animation.
        animationBuilder.f(Arrays.copyOf($scale, $scale.length));
        final LambdaListenerThree startListener = new LambdaListenerThree($onStart);
        final q3.h_2 animator = animationBuilder.a;
        // Listeners and duration are set before start; changes after start are not guaranteed to
        // apply.
        animator.g = startListener;
        animator.h = new LambdaListenerTwo($onStop);
        animator.b = $duration;
        animationBuilder.g();
    }

    public ScaleRunnable(final View view, final float[] scaleValues, final Function0 onStart, final Function0 onStop, final long duration) {
        this.view = view;
        this.scaleValues = scaleValues;
        this.onStart = onStart;
        this.onStop = onStop;
        this.duration = duration;
    }
}
