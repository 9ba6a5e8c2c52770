/*
 * Feeds each animation frame's float into the meter view and redraws it.
 */
package app.decibel

import android.animation.ValueAnimator
import com.pelnerix.etool.tool.common.decibelmeter.DecibelMeterView

/**
 * 数值更新回调
 */
class DecibelUpdateListener(val view: DecibelMeterView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.currentValue = animation.animatedValue as Float
        // postInvalidate queues a redraw and may be called off the UI thread.
        view.postInvalidate()
    }
}
