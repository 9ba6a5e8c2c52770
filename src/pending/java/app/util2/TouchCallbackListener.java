package app.util2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Maps raw touch actions to callbacks: down calls onDown, move calls onMove with the x and y
 * coordinates, up calls onUp.
 */
public final class TouchCallbackListener implements View.OnTouchListener {
    public final eb.l_2 $onDown;
    public final View $this_onTouch;
    public final eb.p_2 $onMove;
    public final eb.l_2 $onUp;
    public final boolean $consumeEventWhenRegistered;

    public TouchCallbackListener(eb.l_2 onDown, View view, eb.p_2 onMove, eb.l_2 onUp, boolean consume) {
        this.$onDown = onDown;
        this.$this_onTouch = view;
        this.$onMove = onMove;
        this.$onUp = onUp;
        this.$consumeEventWhenRegistered = consume;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        eb.l_2 onDown = this.$onDown;
        View target = this.$this_onTouch;
        eb.p_2 onMove = this.$onMove;
        eb.l_2 onUp = this.$onUp;
        boolean consume = this.$consumeEventWhenRegistered;
        v.d_2.j(onDown, "$onDown");
        v.d_2.j(target, "$this_onTouch");
        v.d_2.j(onMove, "$onMove");
        v.d_2.j(onUp, "$onUp");
        // Compares the full action, so pointer-index bits from multi-touch events never match
        // these codes; cancel (3) calls nothing.
        if (motionEvent.getAction() == 0) {
            onDown.invoke(target);
        }
        if (motionEvent.getAction() == 2) {
            onMove.g(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
        }
        if (motionEvent.getAction() == 1) {
            onUp.invoke(target);
        }
        // The same flag is returned for every event, including those with no callback.
        return consume;
    }
}
