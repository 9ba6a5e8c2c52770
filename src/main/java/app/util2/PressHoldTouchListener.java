/*
 * Touch listener that keeps a coroutine running while the view is held down and stops it on
 * release. On a down event it sets the shared pressed flag and launches a ClickRepeater in the
 * lifecycle scope of the view's owner. The repeater is handed the same flag, the delay, the
 * callback and the view. On up or cancel the listener clears the flag and cancels the stored job.
 * The flag and job references are supplied by the caller and shared with the repeater.
 */
package app.util2;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlinx.coroutines.Job;

public final class PressHoldTouchListener implements View.OnTouchListener {
    public final kotlin.jvm.internal.Ref.BooleanRef isPressed;
    public final kotlin.jvm.internal.Ref.ObjectRef jobRef;
    public final View target;
    public final long delay;
    public final kotlin.jvm.functions.Function1 onPressed;
    public final View pressedView;

    public PressHoldTouchListener(kotlin.jvm.internal.Ref.BooleanRef isPressed, kotlin.jvm.internal.Ref.ObjectRef job, View view, long delay, kotlin.jvm.functions.Function1 onPressed, View pressedView) {
        this.isPressed = isPressed;
        this.jobRef = job;
        this.target = view;
        this.delay = delay;
        this.onPressed = onPressed;
        this.pressedView = pressedView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LifecycleCoroutineScope lifecycleCoroutineScopeImpl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isPressed, "$isPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobRef, "$job");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_onPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPressed, "$onPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pressedView, "$view");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            isPressed.element = true;
            // Find the nearest lifecycle owner up the view tree
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(target);
            if (owner == null) {
                // A view that is not attached under a lifecycle owner makes the down event throw,
                // so use this only on views inside an activity or fragment hierarchy.
                throw new IllegalStateException("LifecycleOwner not found");
            }
            // The lifecycle's own coroutine scope, created once per lifecycle
            lifecycleCoroutineScopeImpl = LifecycleKt.getCoroutineScope(owner.getLifecycle());
            // The job is kept in the shared reference so a later up or cancel event can stop it;
            // the lifecycle scope also cancels it when the owner is destroyed.
            jobRef.element = kotlinx.coroutines.BuildersKt.launch(lifecycleCoroutineScopeImpl, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickRepeater(isPressed, delay, onPressed, pressedView));
            // Returning false leaves each event to the view's own handling, such as its pressed
            // state and click detection.
            return false;
        }
        // Up or cancel clears the flag and cancels the job.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isPressed.element = false;
            Job job = (Job) jobRef.element;
            if (job != null) {
                // An up or cancel without an earlier down finds null here and only clears the
                // flag.
                job.cancel(null);
            }
        }
        return false;
    }
}
