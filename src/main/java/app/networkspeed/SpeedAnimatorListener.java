/*
 * Drives a NetworkSpeedView from a ValueAnimator. On each frame the animated value is parsed as a
 * float, stored as the view's currentSweep, and a redraw is posted so the gauge follows the
 * animation.
 */
package app.networkspeed;

import android.animation.ValueAnimator;

import com.pelnerix.etool.tool.common.network.NetworkSpeedView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 速度动画监听器
 */
public final class SpeedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final NetworkSpeedView view;

    public SpeedAnimatorListener(NetworkSpeedView networkSpeedView) {
        this.view = networkSpeedView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        NetworkSpeedView view = this.view;
        int initialLevel = NetworkSpeedView.INITIAL_LEVEL;
        Intrinsics.checkNotNullParameter(view, "this$0");
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        view.currentSweep = parseFloat;
        // postInvalidate, unlike invalidate, may also be called from a thread other than the UI
        // thread.
        view.postInvalidate();
    }
}
