package app.observer;

import android.view.View;

import eb.Function0;
import q3.AnimationBuilder;
import v.Intrinsics;

/**
 * Slides the view up from its own measured height to zero, optionally fading it in, and is posted
 * so the view is measured first.
 */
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
        Intrinsics.j($this_popIn, "$this_popIn");
        Intrinsics.j($onStart, "$onStart");
        Intrinsics.j($onStop, "$onStop");
        final AnimationBuilder animationBuilder = q3.h_2.b($this_popIn);
        // getMeasuredHeight is zero before layout, in which case there is no slide.
        animationBuilder.e("translationY", $this_popIn.getMeasuredHeight(), 0.0f);
        animationBuilder.a.b = $duration;
        // The repeated condition is the same as checking fade once.
        if ($fade && $fade) {
            animationBuilder.e("alpha", 0.0f, 1.0f);
        }
        final LambdaListenerTwo startListener = new LambdaListenerTwo($onStart);
        final q3.h_2 animator = animationBuilder.a;
        // The start and stop listeners must be set before start, or the first callbacks are
        // missed.
        animator.g = startListener;
        animator.h = new LambdaListenerOne($onStop);
        animationBuilder.c().d();
    }

    public PopInRunnable(final View view, final long duration, final Function0 onStart, final Function0 onStop, final boolean fade) {
        this.view = view;
        this.duration = duration;
        this.onStart = onStart;
        this.onStop = onStop;
        this.fade = fade;
    }
}
