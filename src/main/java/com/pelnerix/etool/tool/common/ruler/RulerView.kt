/*
 * Draws millimetre ticks down the left side at physical size and turns a drag into a length.
 * pxPerMm converts in both directions: it places the ticks, and it turns a touch's y into valueMm.
 * onTouchEvent stores valueMm, reports it through onValueChanged and marks it with a full-width
 * line on the next draw.
 */
package com.pelnerix.etool.tool.common.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util2.CommonUtils
import com.pelnerix.etool.R

/**
 * A ruler along the left edge in real millimetres (from the screen's ydpi); dragging sets the
 * measured length from the top edge.
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = CommonUtils.getColor(R.color.on_surface, context)
        // Scaled by scaledDensity, so labels follow the user's font size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    /** Pixels per millimetre: ydpi is pixels per inch, one inch is 25.4 mm. */
    val pxPerMm: Float get() = resources.displayMetrics.ydpi / 25.4f

    /** The measured length in millimetres. */
    var valueMm = 0f
        /**
         * Only touches change the value, so every change also reaches onValueChanged.
         */
        private set

    var onValueChanged: ((Float) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mm = pxPerMm
        var i = 0
        // One tick per whole millimetre until past the bottom edge. At 160 ydpi pxPerMm is about
        // 6.3, so a 630-pixel-tall view gets ticks 0 through 100.
        while (i * mm <= height) {
            val y = i * mm
            // 1 cm ticks are longest and numbered, 5 mm ticks medium.
            val length = when {
                i % 10 == 0 -> width / 4f
                i % 5 == 0 -> width / 6f
                else -> width / 10f
            }
            canvas.drawLine(0f, y, length, y, paint)
            // The zero tick stays unlabelled. Labels count centimetres and sit right of the tick,
            // nudged down by a third of the text size to line up with it.
            if (i % 10 == 0 && i > 0) {
                canvas.drawText((i / 10).toString(), length + 8, y + paint.textSize / 3, paint)
            }
            i++
        }
        val lineY = valueMm * mm
        canvas.drawLine(0f, lineY, width.toFloat(), lineY, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // A drag above the top edge clamps to 0 mm. There is no upper clamp, so a drag
                // past the bottom yields a length beyond the view's height.
                valueMm = event.y.coerceAtLeast(0f) / pxPerMm
                onValueChanged?.invoke(valueMm)
                invalidate()
            }
        }
        // Returning true for every event keeps the gesture coming, so MOVE events follow the DOWN.
        return true
    }
}
