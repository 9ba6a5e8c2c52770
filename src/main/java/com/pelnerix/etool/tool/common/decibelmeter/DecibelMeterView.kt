/*
 * Draws a gauge for 0 to MAX dB. pointerDecibel is the target, and currentValue is what gets
 * drawn. Each new target cancels the running animation and starts a 100 ms one from the value
 * currently drawn; DecibelUpdateListener receives its frames.
 */
package com.pelnerix.etool.tool.common.decibelmeter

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
import app.decibel.DecibelUpdateListener
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A 0–120 dB gauge: an arc, a pointer at [currentValue] and the reading as text. Setting
 * [pointerDecibel] animates the pointer there.
 */
class DecibelMeterView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f
        textAlign = Paint.Align.CENTER
    }
    private var animator: ValueAnimator? = null

    var currentValue = 0f

    var pointerDecibel = 0
        set(value) {
            field = value
            // Cancelling first means only one animation drives the pointer at a time; the new one
            // starts wherever the last one stopped.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(currentValue, value.toFloat()).apply {
                duration = 100
                addUpdateListener(DecibelUpdateListener(this@DecibelMeterView))
                start()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f * 0.8f
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        // The scale runs over 270° from the lower left, clockwise.
        canvas.drawArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), 135f, 270f, false, paint)
        // Maps the value onto the 270° scale. 0 dB gives 135° (lower left); 60 dB gives 270°,
        // straight up because screen y grows downwards; 120 dB gives 405°, which is lower right.
        // Values outside 0..MAX pin the pointer at an end, while the text still shows the real
        // value.
        val angle = Math.toRadians((135 + currentValue.coerceIn(0f, MAX) / MAX * 270).toDouble())
        paint.color = Color.RED
        canvas.drawLine(cx, cy, cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = CommonUtils.getColor(R.color.on_surface, context)
        paint.textSize = radius / 4
        canvas.drawText("${currentValue.toInt()} dB", cx, cy + radius * 0.6f, paint)
    }

    companion object {
        const val MAX = 120f
    }
}
