/*
 * Static extension helpers for Android views. The animation helpers fadeIn, popIn and scale check
 * their callbacks, then post a runnable that builds and starts the animation later from the view's
 * message queue. popIn and scale take a bit mask that swaps in defaults. The visibility helpers
 * set a fixed visibility, and awaitPost suspends a coroutine until a runnable posted to the view
 * has run.
 */
package app.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ViewUtils {
    public static final void fadeIn(final View fadeIn, final long duration) {
        Intrinsics.checkNotNullParameter(fadeIn, "<this>");

        // The keyframes are fixed, from fully transparent to fully opaque, and the callbacks do
        // nothing.
        final float[] alpha = {
            0.0f,
            1.0f
        };

        NoOpStartAction onStart = NoOpStartAction.INSTANCE;
        NoOpStopAction onStop = NoOpStopAction.INSTANCE;

        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Intrinsics.checkNotNullParameter(onStop, "onStop");
        // Nothing animates during this call; the runnable runs later from the view's message
        // queue.
        fadeIn.post(new FadeInRunnable(fadeIn, alpha, onStart, onStop, duration));
    }

    public static void popIn(View View, long duration, boolean fade, Function0 onStart, Function0 onStop, int mask) {
        // Each set mask bit replaces one parameter with its default: 1 sets the duration to 500
        // ms, 2 forces fade on, and 4 and 8 swap in no-op callbacks. Mask 5 with duration 300
        // gives 500 ms and no start callback, keeping fade and onStop as passed.
        if ((mask & 1) != 0) {
            duration = 500L;
        }
        if ((mask & 2) != 0) {
            fade = true;
        }
        if ((mask & 4) != 0) {
            onStart = NoOpPopInStartAction.INSTANCE;
        }
        if ((mask & 8) != 0) {
            onStop = NoOpPopInStopAction.INSTANCE;
        }

        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Intrinsics.checkNotNullParameter(onStop, "onStop");
        View.post(new PopInRunnable(View, duration, onStart, onStop, fade));
    }

    public static void scale(final View scale, final float[] numbers, long duration, Function0 onStart, Function0 onStop, int mask) {
        // Only bits 4 and 8 are read; duration and numbers are always used as passed.
        if ((mask & 4) != 0) {
            onStart = NoOpScaleStartAction.INSTANCE;
        }
        if ((mask & 8) != 0) {
            onStop = NoOpScaleStopAction.INSTANCE;
        }

        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Intrinsics.checkNotNullParameter(onStop, "onStop");
        scale.post(new ScaleRunnable(scale, numbers, onStart, onStop, duration));
    }

    public static final void makeGone(final View $this$makeGone) {
        Intrinsics.checkNotNullParameter($this$makeGone, "<this>");
        // 8 is View.GONE: the view is hidden and takes no layout space.
        $this$makeGone.setVisibility(8);
    }

    public static final void makeInvisible(final View makeInvisible) {
        // 4 is View.INVISIBLE: the view is hidden but still takes layout space.
        makeInvisible.setVisibility(4);
    }

    public static final void performHaptic(final View $this$performHaptic) {
        Intrinsics.checkNotNullParameter($this$performHaptic, "<this>");
        // Feedback 0 is HapticFeedbackConstants.LONG_PRESS, and flag 2 is
        // FLAG_IGNORE_GLOBAL_SETTING, which asks to bypass the user's global haptic setting.
        $this$performHaptic.performHapticFeedback(0, 2);
    }

    public static final void makeVisible(final View $this$makeVisible) {
        Intrinsics.checkNotNullParameter($this$makeVisible, "<this>");
        $this$makeVisible.setVisibility(0);
    }

    /** Shows a view that was hidden, the same as makeVisible. */
    public static final void appearView(final View view) {
        makeVisible(view);
    }

    /** The same as makeVisible (ViewExt.show in the LED and browser code). */
    public static final void show(final View view) {
        makeVisible(view);
    }

    /** The same as makeGone (ViewExt.hide in the LED and browser code). */
    public static final void hide(final View view) {
        makeGone(view);
    }

    public static final void setVisible(final View $this$setVisibility, final boolean visible) {
        // True shows the view with VISIBLE; false uses GONE rather than INVISIBLE, so the view
        // gives up its space.
        if (visible)
            makeVisible($this$setVisibility);
        else
            makeGone($this$setVisibility);
    }

    public static final Object awaitPost(final View $this$awaitPost, final Continuation<? super Unit> $completion) {
        final CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        final CancellableContinuation continuation = continuationImpl;
        // Cancellability is initialised before the cancellation handler is registered and the
        // runnable is posted.
        continuationImpl.initCancellability();

        final class RemoveCallbacks extends Lambda implements Function1 {
            @Override
            public Object invoke(final Object p1) {
                final Throwable throwable = (Throwable)p1;
                $this$awaitPost.removeCallbacks(null);
                return Unit.INSTANCE;
            }

            RemoveCallbacks() {
                super(1);
            }
        }

        continuationImpl.invokeOnCancellation(new RemoveCallbacks());
        $this$awaitPost.post(new Runnable() {
            @Override
            public final void run() {
                // Resuming with Unit wakes the suspended caller once the view's queue reaches this
                // runnable.
                continuation.resumeWith(Unit.INSTANCE);
            }
        });

        final Object x = continuationImpl.getResult();
        // getResult gives COROUTINE_SUSPENDED while the posted runnable has not yet resumed the
        // continuation. Returning that value makes the caller wait; otherwise the wait is already
        // over and Unit is returned.
        if (x == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return x;
        }
        return Unit.INSTANCE;
    }
}
