package app.observer;

import android.view.View;

import eb.Function0;
import q3.AnimationBuilder;
import v.Intrinsics;

import java.util.Arrays;

/**
 * Animates alpha through the given keyframes, for example 0 to 1 for a fade in.
 */
public final class FadeInRunnable implements Runnable {
    public final View view;
    public final float[] alphaValues;
    public final Function0 onStart;
    public final Function0 onStop;
    public final long duration;

    @Override
    public final void run() {
        final View $this_alpha = this.view;
        final float[] $alpha = this.alphaValues;
        final Function0 $onStart = this.onStart;
        final Function0 $onStop = this.onStop;
        final long $duration = this.duration;
        Intrinsics.j($this_alpha, "$this_alpha");
        Intrinsics.j($alpha, "$alpha");
        Intrinsics.j($onStart, "$onStart");
        Intrinsics.j($onStop, "$onStop");
        final AnimationBuilder animationBuilder = q3.h_2.b($this_alpha);
        // The array is copied so the caller's array can be reused without changing the animation.
        animationBuilder.e("alpha", Arrays.copyOf($alpha, $alpha.length));
        final LambdaListenerOne startListener = new LambdaListenerOne($onStart);
        final q3.h_2 animator = animationBuilder.a;
        // Listeners and duration are set before start so the animation picks them up.
        animator.g = startListener;
        animator.h = new LambdaListenerThree($onStop);
        animator.b = $duration;
        animationBuilder.g();
    }

    public FadeInRunnable(final View view, final float[] alphaValues, final Function0 onStart, final Function0 onStop, final long duration) {
        this.view = view;
        this.alphaValues = alphaValues;
        this.onStart = onStart;
        this.onStop = onStop;
        this.duration = duration;
    }
}
