/*
 * Animates a view's alpha through keyframe values when run; ViewUtils.fadeIn posts one to the view
 * with {0, 1}. The constructor only stores the view, values, callbacks and duration. run reads
 * them back, builds a ViewAnimator chain, attaches onStart and onStop through listener adapters
 * and starts it.
 */
package app.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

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
        // Each check throws before any animation is built, so a null view, array or callback fails
        // inside the posted runnable.
        Intrinsics.checkNotNullParameter($this_alpha, "$this_alpha");
        Intrinsics.checkNotNullParameter($alpha, "$alpha");
        Intrinsics.checkNotNullParameter($onStart, "$onStart");
        Intrinsics.checkNotNullParameter($onStop, "$onStop");
        final AnimationBuilder animationBuilder = ViewAnimator.animate($this_alpha);
        // A copy is passed, so the caller's array is not shared with the animator.
        animationBuilder.property("alpha", Arrays.copyOf($alpha, $alpha.length));
        final LambdaListenerOne startListener = new LambdaListenerOne($onStart);
        final ViewAnimator animator = animationBuilder.viewAnimator;
        animator.startListener = startListener;
        animator.stopListener = new LambdaListenerThree($onStop);
        // The duration is set directly on the animator held by the builder, before start is
        // called.
        animator.duration = $duration;
        animationBuilder.start();
    }

    public FadeInRunnable(final View view, final float[] alphaValues, final Function0 onStart, final Function0 onStop, final long duration) {
        this.view = view;
        this.alphaValues = alphaValues;
        this.onStart = onStart;
        this.onStop = onStop;
        this.duration = duration;
    }
}
