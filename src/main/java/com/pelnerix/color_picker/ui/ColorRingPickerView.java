/*
 * Hue in degrees, 0..360, is the only colour state; saturation and value are fixed at 1.
 * onSizeChanged places the ring and its shader, and onDraw puts the thumb at the hue angle on the
 * ring's centre line. Each touch turns its angle around the centre into a new hue.
 */
package com.pelnerix.color_picker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnerix.color_picker.listener.OnColorSelectedListener;

/**
 * Hue ring: the angle of the touch around the centre picks the hue (full saturation and value).
 * Reports onColorChanged while dragging and onColorSelected when the finger lifts.
 */
public class ColorRingPickerView extends View {
    /**
     * Null positions in the sweep spread these seven stops 60 degrees apart, matching HSV hues, so
     * the thumb colour matches the ring beneath it. Red at both ends closes the seam.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float centerX;
    private float centerY;
    private float ringRadius;
    private float hue;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorRingPickerView(Context context) {
        this(context, null);
    }

    public ColorRingPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setColor(Color.WHITE);
        thumbStrokePaint.setStrokeWidth(3 * density);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
    }

    private int currentColor() {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // Ring width is 12% of the shorter side, and the radius is inset by a full width, leaving
        // room for the thumb: a 500 px square gives width 60 and radius 190.
        float ringWidth = Math.min(w, h) * 0.12f;
        ringRadius = Math.min(w, h) / 2f - ringWidth;
        ringPaint.setStrokeWidth(ringWidth);
        // SweepGradient starts at 3 o'clock and turns clockwise on screen, as the touch angle does.
        ringPaint.setShader(new SweepGradient(centerX, centerY, HUES, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        // Hue degrees double as the screen angle: 0 is 3 o'clock and 90 is 6 o'clock, since y
        // grows downward.
        double angle = Math.toRadians(hue);
        float thumbX = centerX + (float) (ringRadius * Math.cos(angle));
        float thumbY = centerY + (float) (ringRadius * Math.sin(angle));
        // The radius is 70% of the ring width, so the thumb overhangs both edges of the ring.
        float thumbRadius = ringPaint.getStrokeWidth() * 0.7f;
        thumbPaint.setColor(currentColor());
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            // Cancel and other actions leave the hue unchanged.
            return super.onTouchEvent(event);
        }
        // atan2 gives -180..180 degrees, shifted into 0..360: a touch straight above the centre
        // gives -90, which becomes hue 270. The exact centre gives 0, red.
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
        hue = degrees < 0 ? degrees + 360f : degrees;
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
