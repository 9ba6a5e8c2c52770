/*
 * Turns accelerometer readings into a bubble position and two whole-degree tilt angles. The sensor
 * is registered on attach and dropped on detach. onSensorChanged ignores events unless running is
 * set; otherwise it stores the bubble offsets, redraws, and tells the listener only when a rounded
 * angle changes. onDraw draws the vial, cross lines and centre ring, then the bubble clamped
 * inside the vial, coloured by whether both angles round to 0.
 */
package com.pelnerix.etool.tool.common.level;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spirit level: reads the accelerometer while attached and {@link #running}, moves a bubble in a
 * round vial towards the raised side and reports the two tilt angles in whole degrees.
 */
public final class LevelView extends View implements SensorEventListener {

    /**
     * Called from onSensorChanged on the main thread, since registration passes no Handler.
     */
    public interface OnLevelChangedListener {
        /** horizontal: tilt about the device's long axis (left/right), vertical: about its short axis. */
        void onLevelChanged(int horizontal, int vertical);
    }

    /** Sensor readings are used only while true (the screen clears it in onPause). */
    public boolean running;

    private OnLevelChangedListener listener;
    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bubble offset from the centre as a fraction of the free radius, -1..1 on each axis. */
    private float bubbleX;
    private float bubbleY;
    /**
     * MIN_VALUE never equals a rounded absolute angle, so the first accepted reading always
     * reaches the listener.
     */
    private int horizontal = Integer.MIN_VALUE;
    private int vertical = Integer.MIN_VALUE;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vialPaint.setStyle(Paint.Style.FILL);
        vialPaint.setColor(Color.parseColor("#33000000"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(Color.parseColor("#88FFFFFF"));
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    public void setOnLevelChangedListener(OnLevelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration does not depend on running; the flag only filters events. Without an
        // accelerometer no events come, so the bubble stays centred.
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!running || event.values.length < 3) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Gravity reads positive on the axis that points up, so a raised right edge gives x > 0
        // and the bubble moves right; a raised top edge gives y > 0 and the bubble moves up.
        double h = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        // Example: x = 0, y = 4.9, z = 8.49, with the top edge raised 30°. This gives h = 0 and v
        // = atan2(4.9, 8.49) ≈ 30°. So bubbleY = -0.667, the bubble sits two-thirds of the way up,
        // and the listener gets (0, 30).
        double v = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        // Offsets saturate at 45°: a 60° tilt gives 1.33, which is kept at 1, so the bubble stays
        // at the rim.
        bubbleX = (float) Math.max(-1.0, Math.min(1.0, h / 45.0));
        bubbleY = (float) Math.max(-1.0, Math.min(1.0, -v / 45.0));
        int newHorizontal = (int) Math.round(Math.abs(h));
        int newVertical = (int) Math.round(Math.abs(v));
        invalidate();
        // Every accepted event redraws, but the listener hears only of changed whole degrees. For
        // example, 2.3° followed by 2.4° both round to 2 and send nothing.
        if (newHorizontal != horizontal || newVertical != vertical) {
            horizontal = newHorizontal;
            vertical = newVertical;
            if (listener != null) {
                listener.onLevelChanged(newHorizontal, newVertical);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the radius from the shorter side keeps the vial inside the view. free is how far
        // the bubble's centre may move.
        float radius = Math.min(cx, cy);
        float bubbleRadius = radius / 6f;
        float free = radius - bubbleRadius;
        canvas.drawCircle(cx, cy, radius, vialPaint);
        canvas.drawCircle(cx, cy, bubbleRadius * 1.2f, linePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        // Kept inside the vial: the offset vector is shortened to the free radius.
        float dx = bubbleX * free;
        float dy = bubbleY * free;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // With both offsets at 1, the vector is √2·free long. With free = 100 it is scaled to
        // (70.7, 70.7), back on the rim.
        if (length > free && length > 0) {
            dx = dx * free / length;
            dy = dy * free / length;
        }
        // The first colour shows only when each tilt is under 0.5°. Before any reading, both
        // angles are MIN_VALUE, so the second colour shows.
        bubblePaint.setColor(horizontal == 0 && vertical == 0 ? Color.parseColor("#4CAF50") : Color.parseColor("#FFC107"));
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
