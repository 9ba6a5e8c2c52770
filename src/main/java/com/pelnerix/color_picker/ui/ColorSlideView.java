/*
 * The colour is never stored: currentColor derives it from position. It blends white to the base
 * colour over the left half and the base colour to black over the right, the same stops the bar
 * gradient shows. Size changes lay out the bar and rebuild the gradient; touches move position and
 * report the derived colour.
 */
package com.pelnerix.color_picker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnerix.color_picker.listener.OnColorSelectedListener;

/**
 * Shade slider for a base colour: white at the left end, the base colour in the middle, black at
 * the right end. Setting a base colour puts the thumb back on the middle.
 */
public class ColorSlideView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int baseColor = Color.WHITE;
    private float position = 0.5f;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorSlideView(Context context) {
        this(context, null);
    }

    public ColorSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setColor(Color.WHITE);
        thumbStrokePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setBaseColor(int color) {
        // Alpha is forced to FF; the thumb returns to the middle without notifying the listener.
        this.baseColor = color | 0xFF000000;
        this.position = 0.5f;
        updateShader();
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
    }

    private int currentColor() {
        // Position 0.25 sits halfway from white to the base colour: with red 0xFF0000 it gives
        // (255, 128, 128).
        if (position <= 0.5f) {
            return blend(Color.WHITE, baseColor, position * 2f);
        }
        return blend(baseColor, Color.BLACK, (position - 0.5f) * 2f);
    }

    /**
     * Per-channel linear interpolation, rounded; Color.rgb makes the result opaque.
     */
    private static int blend(int from, int to, float t) {
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.rgb(r, g, b);
    }

    private void updateShader() {
        // Skipped before layout, while barRect is empty; onSizeChanged calls it again. Null
        // positions spread the stops evenly, putting the base colour in the middle as currentColor
        // assumes.
        if (barRect.width() > 0) {
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0,
                    new int[]{Color.WHITE, baseColor, Color.BLACK}, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float thumbRadius = h / 2f;
        // Inset by half the height at each end so the thumb fits, and covering the middle half
        // vertically.
        barRect.set(thumbRadius, h * 0.25f, w - thumbRadius, h * 0.75f);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        float thumbX = barRect.left + barRect.width() * position;
        // Leaves room for the 3 dp stroke, so the thumb stays inside the view.
        float thumbRadius = getHeight() / 2f - thumbStrokePaint.getStrokeWidth();
        thumbPaint.setColor(currentColor());
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            // Cancel and other actions change nothing.
            return super.onTouchEvent(event);
        }
        // An x before the bar's left end clamps to 0, white; an x past the right end clamps to 1,
        // black.
        float p = barRect.width() > 0 ? (event.getX() - barRect.left) / barRect.width() : 0f;
        position = Math.max(0f, Math.min(1f, p));
        invalidate();
        if (onColorSelectedListener != null) {
            if (action == MotionEvent.ACTION_UP) {
                onColorSelectedListener.onColorSelected(currentColor());
            } else {
                onColorSelectedListener.onColorChanged(currentColor());
            }
        }
        return true;
    }
}
