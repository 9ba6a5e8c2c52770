/*
 * Draws a circular speed gauge and animates it toward each new reading. setValue formats the
 * reading into valueText and unitText and computes targetSweep on a log scale. It then starts a
 * short animator from currentSweep, whose frames go to SpeedAnimatorListener. onDraw paints the
 * grey track, the coloured arc up to currentSweep and the two text lines.
 */
package com.pelnerix.etool.tool.common.network

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util2.CommonUtils
import com.pelnerix.etool.R
import app.networkspeed.SpeedAnimatorListener
import kotlin.math.log10
import kotlin.math.min

/**
 * Speed gauge: a 270° arc filled up to [currentSweep], with the speed and its unit in the middle.
 * [setValue] takes bytes per second; the arc is logarithmic, full at 100 MB/s.
 */
class NetworkSpeedView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Centre alignment makes drawText's x the middle of the text, so both labels centre on cx.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var sweepAnimator: ValueAnimator? = null
    var valueText = "0.0"
    var unitText = "KB/s"
    var targetSweep = 0f

    @JvmField
    var currentSweep = 0f

    fun setValue(bytesPerSecond: Long) {
        val kb = bytesPerSecond / 1024f
        if (kb < 1024) {
            valueText = String.format("%.1f", kb)
            unitText = "KB/s"
        } else {
            valueText = String.format("%.2f", kb / 1024)
            unitText = "MB/s"
        }
        // Log scale over five decades of KB/s, capped at 270°. 1023 KB/s gives log10(1024)/5 ≈
        // 0.60, about 163°; readings near 100000 KB/s or more fill the arc.
        targetSweep = min(1f, log10(1 + kb) / 5) * 270
        // Cancels any running animation first, so two animators never drive currentSweep at once.
        // The new one starts from wherever the arc is now.
        sweepAnimator?.cancel()
        sweepAnimator = ValueAnimator.ofFloat(currentSweep, targetSweep).apply {
            duration = 180
            addUpdateListener(SpeedAnimatorListener(this@NetworkSpeedView))
            start()
        }
        // Redraws the new text at once while the arc is still animating.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses 80% of half the shorter side, leaving room for the stroke, which is radius/8 wide
        // and centred on the oval's edge.
        val radius = min(width, height) / 2f * 0.8f
        val cx = width / 2f
        val cy = height / 2f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius / 8
        paint.color = Color.LTGRAY
        // Angles run clockwise from three o'clock, so starting at 135° and sweeping 270° leaves
        // the bottom quarter open.
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.rgb(0x36, 0xD1, 0xDC)
        canvas.drawArc(oval, 135f, currentSweep, false, paint)
        paint.style = Paint.Style.FILL
        paint.color = CommonUtils.getColor(R.color.on_surface, context)
        paint.textSize = radius / 3
        // The baseline sits at cy, so the value is drawn just above the centre and the unit below
        // it.
        canvas.drawText(valueText, cx, cy, paint)
        paint.textSize = radius / 6
        canvas.drawText(unitText, cx, cy + radius / 3, paint)
    }

    companion object {
        const val INITIAL_LEVEL = 0
    }
}
