/*
 * Slides a view up into place when run, optionally fading it in; ViewUtils.popIn posts one to the
 * view. The constructor stores the view, duration, callbacks and fade flag. run builds a
 * ViewAnimator chain from them, attaches the callbacks through listener adapters, and starts it
 * with a decelerating interpolator.
 */
package app.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import kotlin.jvm.internal.Intrinsics;

public final class PopInRunnable implements Runnable {
    public final View view;
    public final long duration;
    public final Function0 onStart;
    public final Function0 onStop;
    public final boolean fade;

    @Override
    public final void run() {
        final View $this_popIn = this.view;
        final long $duration = this.duration;
        final Function0 $onStart = this.onStart;
        final Function0 $onStop = this.onStop;
        final boolean $fade = this.fade;
        Intrinsics.checkNotNullParameter($this_popIn, "$this_popIn");
        Intrinsics.checkNotNullParameter($onStart, "$onStart");
        Intrinsics.checkNotNullParameter($onStop, "$onStop");
        final AnimationBuilder animationBuilder = ViewAnimator.animate($this_popIn);
        // The slide starts one measured height below the resting spot: a view measured at 120 px
        // moves from translationY 120 to 0. A view not yet measured has height 0, so it does not
        // move.
        animationBuilder.property("translationY", $this_popIn.getMeasuredHeight(), 0.0f);
        animationBuilder.viewAnimator.duration = $duration;
        if ($fade && $fade) {
            // With fade set, alpha also runs from 0 to 1 in the same chain.
            animationBuilder.property("alpha", 0.0f, 1.0f);
        }
        final LambdaListenerTwo startListener = new LambdaListenerTwo($onStart);
        final ViewAnimator animator = animationBuilder.viewAnimator;
        animator.startListener = startListener;
        animator.stopListener = new LambdaListenerOne($onStop);
        animationBuilder.decelerate().start();
    }

    public PopInRunnable(final View view, final long duration, final Function0 onStart, final Function0 onStop, final boolean fade) {
        this.view = view;
        this.duration = duration;
        this.onStart = onStart;
        this.onStop = onStop;
        this.fade = fade;
    }
}
