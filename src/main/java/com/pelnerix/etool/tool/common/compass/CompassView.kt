/*
 * Draws a grey ring, four labels that turn with the canvas against the heading, and a fixed red
 * mark at the top. Setting heading redraws the view, so the activity only has to assign it.
 */
package com.pelnerix.etool.tool.common.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util2.CommonUtils
import com.pelnerix.etool.R
import kotlin.math.min

/** A dial with N/E/S/W, turned so that its N points north for the given [heading]. */
class CompassView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        strokeWidth = 4f
    }

    var heading = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f * 0.8f
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.save()
        // Turning by -heading keeps label 0 on north. At heading 90 the canvas turns 90°
        // anticlockwise, and label 0 ends up on the left side of the screen.
        canvas.rotate(-heading, cx, cy)
        paint.style = Paint.Style.FILL
        paint.textSize = radius / 5
        // Each label is drawn at the top of the turned canvas, then the canvas turns another 90°.
        // The labels therefore land a quarter turn apart clockwise; only the first is red.
        for ((i, name) in listOf("北", "东", "南", "西").withIndex()) {
            paint.color = if (i == 0) Color.RED else CommonUtils.getColor(R.color.on_surface, context)
            canvas.drawText(name, cx, cy - radius + paint.textSize * 1.2f, paint)
            canvas.rotate(90f, cx, cy)
        }
        // Undoes all five turns, so the mark drawn next stays fixed to the screen.
        canvas.restore()
        // The fixed mark at the top shows where the phone points.
        paint.color = Color.RED
        canvas.drawLine(cx, cy - radius - 20, cx, cy - radius + 10, paint)
    }
}
