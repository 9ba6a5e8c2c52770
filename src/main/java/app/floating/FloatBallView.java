/*
 * Shows a draggable, half-transparent floating ball that turns fully opaque while it is touched or
 * moved and opens the floating tool panel when tapped. DraggableFloatView calls the bound and
 * touch hooks. The constructor inflates the ball layout and attaches the tap handler. On a tap,
 * the ball's window position decides which screen edge the panel opens on and how high.
 * FloatViewManager then shows the "tool" view and fades the ball out.
 */
package app.floating;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;

import app.observer.ViewUtils;

import kotlin.Unit;

import app.util2.CommonUtils;
import app.util2.ScreenUtilKt;
import app.util2.ViewClickUtils;

public final class FloatBallView extends DraggableFloatView {

    /**
     * The ball can be dragged as far left as x = 0.
     */
    @Override
    public int getLeftBound() {
        return 0;
    }

    /**
     * The right bound returns the screen width; it is forwarded to
     * DraggableFloatView unchanged.
     */
    @Override
    public int getRightBound() {
        return ScreenUtilKt.screenWidth();
    }

    @Override
    public void onTouchDown() {
        setAlpha(1f);
    }

    /**
     * Returns to the same half transparency the constructor sets as the resting state.
     */
    @Override
    public void onTouchUp() {
        setAlpha(0.5f);
    }

    @Override
    public void onPositionChanged(int x, int y) {
        setAlpha(1f);
    }

    public FloatBallView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, because the root is attached to this view by hand below.
        View view = inflater.inflate(R.layout.layout_float_ball, null, false);
        CardView layoutBall = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_ball);
        // A layout without layout_ball fails at once with a NullPointerException that names the
        // missing id.
        if (layoutBall == null) {
            String resourceName = view.getResources().getResourceName(R.id.layout_ball);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        this.addView(root);
        setAlpha(0.5f);
        ViewClickUtils.setClickWithDelay(layoutBall, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ViewUtils.performHaptic(FloatBallView.this);
                Intent intent = new Intent();
                // Default panel x for the right side is screen width minus 80dp. For example, when
                // 80dp is 240 px, a 1080 px screen gives 840. The left-side branch resets it to 0.
                int toolwidth = ScreenUtilKt.screenWidth() - CommonUtils.dpToPxInt(80);
                // A ball left of the screen's middle opens the panel at x 0 with position 0.
                // Otherwise the panel opens at the right-side x with position 1.
                if (getWindowLayoutParams().x < ScreenUtilKt.screenWidth() / 2f) {
                    intent.putExtra("position", 0);
                    toolwidth = 0;
                } else {
                    intent.putExtra("position", 1);
                }
                var topOfStack = FloatViewManager.INSTANCE;
                int y = getWindowLayoutParams().y;
                // Keeps the panel's top at least 200dp above the screen bottom. For example, if
                // 200dp is 600 px on a 2400 px screen, a ball at y 2000 opens the panel at 1800.
                int maxY = ScreenUtilKt.screenHeight() - CommonUtils.dpToPxInt(200);
                FloatViewManager.showView$default(topOfStack, "tool", toolwidth, y > maxY ? maxY : y, intent, 0, 0, 48);
                topOfStack.fadeOutBall();
                return Unit.INSTANCE;
            }
        }, 1);
    }
}
