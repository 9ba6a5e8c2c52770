/*
 * Draws a rounded bar in two layers, a tiled checkerboard under a gradient from the opaque base
 * colour to the same colour at zero alpha, plus a ring thumb at position. The gradient needs the
 * bar bounds from onSizeChanged, so updateShader runs on both size and colour changes. A colour
 * set before layout takes effect at the first size change. Touches move position and report alpha.
 */
package com.pelnerix.color_picker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnerix.color_picker.listener.OnAlphaSelectedListener;

/**
 * Alpha slider over a checkerboard: position 0 (left) is the opaque base colour, position 1
 * (right) fully transparent; the reported alpha is 1 - position.
 */
public class AlphaSlideView extends View {
    private final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int baseColor = Color.WHITE;
    private float position;
    private OnAlphaSelectedListener onAlphaSelectedListener;

    public AlphaSlideView(Context context) {
        this(context, null);
    }

    public AlphaSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Cells are 5 dp, at least 1 px: at density 3 the tile is 30 px square, with two 15 px
        // grey cells on a diagonal.
        int cell = Math.max(1, Math.round(5 * density));
        Bitmap checker = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas checkerCanvas = new Canvas(checker);
        checkerCanvas.drawColor(Color.WHITE);
        Paint gray = new Paint();
        gray.setColor(Color.LTGRAY);
        checkerCanvas.drawRect(0, 0, cell, cell, gray);
        checkerCanvas.drawRect(cell, cell, cell * 2, cell * 2, gray);
        checkerPaint.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setColor(Color.WHITE);
        thumbStrokePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.GRAY);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(density);
    }

    public void setBaseColor(int color) {
        // Alpha is forced to FF, so the gradient's left end is fully opaque whatever alpha the
        // colour carried.
        this.baseColor = color | 0xFF000000;
        updateShader();
        invalidate();
    }

    public void setPosition(float position) {
        // Clamped to 0..1; unlike a touch, this does not notify the listener.
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    public void setOnAlphaSelectedListener(OnAlphaSelectedListener listener) {
        this.onAlphaSelectedListener = listener;
    }

    private void updateShader() {
        if (barRect.width() > 0) {
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0,
                    baseColor, baseColor & 0x00FFFFFF, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float thumbRadius = h / 2f;
        // The bar is inset by half the height at each end so the thumb fits there, and spans the
        // middle half vertically: a 400 x 40 view gives x 20..380, y 10..30.
        barRect.set(thumbRadius, h * 0.25f, w - thumbRadius, h * 0.75f);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, checkerPaint);
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        float thumbX = barRect.left + barRect.width() * position;
        // Half the height minus the 3 dp stroke keeps the white ring inside the view, since its
        // stroke straddles the radius.
        float thumbRadius = getHeight() / 2f - thumbStrokePaint.getStrokeWidth();
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius, thumbStrokePaint);
        // A 1 dp grey ring traced along the white ring's outer edge.
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius + thumbStrokePaint.getStrokeWidth() / 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            // Cancel and other actions move nothing and notify no one.
            return super.onTouchEvent(event);
        }
        // Touch x becomes a clamped fraction of the bar: x 200 on the 20..380 bar gives 0.5,
        // reported as alpha 0.5.
        float p = barRect.width() > 0 ? (event.getX() - barRect.left) / barRect.width() : 0f;
        position = Math.max(0f, Math.min(1f, p));
        invalidate();
        if (onAlphaSelectedListener != null) {
            if (action == MotionEvent.ACTION_UP) {
                onAlphaSelectedListener.onAlphaSelected(1f - position);
            } else {
                onAlphaSelectedListener.onAlphaChanged(1f - position);
            }
        }
        return true;
    }
}
