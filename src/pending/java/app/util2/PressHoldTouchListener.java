package app.util2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.pelnerix.etool.R;

import qb.b1_2;
import qb.g1_2;
import qb.j1_2;

/**
 * While the view is held, repeatedly calls onPressed via ClickRepeater; releasing sets the flag
 * false and cancels the job.
 */
public final class PressHoldTouchListener implements View.OnTouchListener {
    public final fb.r_2 $isPressed;
    public final fb.v_2 $job;
    public final View $this_onPressed;
    public final long $static;
    public final eb.l_2 $onPressed;
    public final View $view;

    public PressHoldTouchListener(fb.r_2 isPressed, fb.v_2 job, View view, long delay, eb.l_2 onPressed, View pressedView) {
        this.$isPressed = isPressed;
        this.$job = job;
        this.$this_onPressed = view;
        this.$static = delay;
        this.$onPressed = onPressed;
        this.$view = pressedView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        fb.r_2 isPressed = this.$isPressed;
        fb.v_2 jobRef = this.$job;
        View target = this.$this_onPressed;
        long delay = this.$static;
        eb.l_2 onPressed = this.$onPressed;
        View pressedView = this.$view;
        v.d_2.j(isPressed, "$isPressed");
        v.d_2.j(jobRef, "$job");
        v.d_2.j(target, "$this_onPressed");
        v.d_2.j(onPressed, "$onPressed");
        v.d_2.j(pressedView, "$view");
        int action = motionEvent.getAction();
        if (action == 0) {
            isPressed.a = true;
            // Find the nearest lifecycle owner up the view tree
            View current = target;
            androidx.lifecycle.o_2 owner = (androidx.lifecycle.o_2) current.getTag(R.id.view_tree_lifecycle_owner);
            if (owner == null) {
                while (true) {
                    ViewParent parent = current.getParent();
                    if (owner != null || !(parent instanceof View)) {
                        break;
                    }
                    current = (View) parent;
                    owner = (androidx.lifecycle.o_2) current.getTag(R.id.view_tree_lifecycle_owner);
                }
            }
            if (owner == null) {
                // A view attached to no lifecycle owner cannot start the repeater.
                throw new IllegalStateException("LifecycleOwner not found");
            }
            androidx.lifecycle.i_2 lifecycle = owner.b();
            v.d_2.i(lifecycle, "lifecycle");
            // Reuse the lifecycle's coroutine scope or create and register a new one
            while (true) {
                lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
                if (lifecycleCoroutineScopeImpl != null) {
                    break;
                }
                qb.s_2 supervisorJob = fb.e_2.b(null, 1);
                j1_2 mainDispatcher = vb.i_2.a;
                j1_2 immediate = mainDispatcher.y0();
                wa.f_2 context = wa.f_2.b_2.a_2.d((g1_2) supervisorJob, immediate);
                lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, context);
                // compareAndSet keeps exactly one scope per lifecycle when two threads race; the
                // loser rereads the stored scope.
                if (lifecycle.a_5.compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                    fb.e_2.o(lifecycleCoroutineScopeImpl, mainDispatcher.y0(), 0, new androidx.lifecycle.k_2(lifecycleCoroutineScopeImpl, null), 2, null);
                    break;
                }
            }
            // The job is stored so the up event can cancel it; the new job replaces any earlier
            // one.
            jobRef.a = fb.e_2.o(lifecycleCoroutineScopeImpl, null, 0, new ClickRepeater(isPressed, delay, onPressed, pressedView, null), 3, null);
            // Returns false so the view still receives normal click handling.
            return false;
        }
        // Only up cancels the job; a cancel event (3) leaves the repeater running until
        // ClickRepeater itself sees isPressed false.
        if (action == 1) {
            isPressed.a = false;
            b1_2 job = (b1_2) jobRef.a;
            if (job != null) {
                job.b(null);
            }
        }
        return false;
    }
}
