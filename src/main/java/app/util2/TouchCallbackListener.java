/*
 * Touch listener that forwards the stages of a gesture to three callbacks. The down and up
 * callbacks receive the view captured at construction, and the move callback receives the pointer
 * position. The same consume value is returned for every event, whatever its action.
 */
package app.util2;

import android.view.MotionEvent;
import android.view.View;

public final class TouchCallbackListener implements View.OnTouchListener {
    public final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onDown;
    public final View target;
    public final kotlin.jvm.functions.Function2 onMove;
    public final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onUp;
    public final boolean consume;

    public TouchCallbackListener(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onDown, View view, kotlin.jvm.functions.Function2 onMove, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onUp, boolean consume) {
        this.onDown = onDown;
        this.target = view;
        this.onMove = onMove;
        this.onUp = onUp;
        this.consume = consume;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDown, "$onDown");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_onTouch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMove, "$onMove");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUp, "$onUp");
        // Compares the full action, so pointer-index bits from multi-touch events never match
        // these codes; cancel ends the touch as up does.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            onDown.invoke(target);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Coordinates are relative to the view and boxed as Float, and every move event of the
            // gesture is reported.
            onMove.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            onUp.invoke(target);
        }
        // Returning true takes every event from the view. With false, the view's own onTouchEvent
        // also runs, and if nothing claims the down event, the later move and up events may never
        // arrive.
        return consume;
    }
}
