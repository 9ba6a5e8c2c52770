/*
 * Image view that draws a cross-hair cursor and reports the color of the bitmap pixel under it.
 * Every cursor change goes through setCursorX or setCursorY, which map the cursor's fraction of
 * the view size onto the bitmap supplied through setBitmap and pass that pixel's color to the
 * listener. Touch down and move place the cursor at the finger, the move methods nudge it by one
 * pixel, and each layout pass puts it back in the center. The mapping uses only the view's width
 * and height, not the base view's zoom or pan.
 */
package com.pelnerix.etool.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import app.base.BaseActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import app.util2.CommonUtils;

@SuppressLint({"ClickableViewAccessibility"})
public final class ColorPickImageView extends SubsamplingScaleImageView {
    public final Paint paint;

    public ColorPickImageView.PixelListener listener;
    // Half the length of each cursor line, in view pixels.
    public float radius = 40.0F;
    public float cursorX;
    public float cursorY;

    // Each setter notifies the listener, so one touch event can fire up to two callbacks, one
    // after each axis changes. Clamping can add more.
    private void setCursorX(float x) {
        this.cursorX = x;
        this.notifyPixelChanged();
    }

    private void setCursorY(float y) {
        this.cursorY = y;
        this.notifyPixelChanged();
    }

    // Keeps the cursor inside the view. A value past the far edge becomes size - 1, and a negative
    // value becomes 1, not 0. For example, with a width of 500, x = 520 becomes 499 and x = -3
    // becomes 1. Each correction goes through a setter and notifies the listener again.
    public final void clampCursor() {
        if (this.cursorX >= (float)this.getWidth()) {
            this.setCursorX((float)this.getWidth() - 1.0F);
        }

        if (this.cursorY >= (float)this.getHeight()) {
            this.setCursorY((float)this.getHeight() - 1.0F);
        }
        if (this.cursorX < 0.0F) {
            this.setCursorX(1.0F);
        }
        if (this.cursorY < 0.0F) {
            this.setCursorY(1.0F);
        }
    }

    // Reports nothing before the first layout, when no bitmap is set, or when the sampled pixel
    // falls outside the bitmap. Worked example: a 1000x800 view with the cursor at (250, 400)
    // gives ratios 0.25 and 0.5. For a 2000x1600 bitmap that selects pixel (500, 800).
    public final void notifyPixelChanged() {
        if (this.isLaidOut()) {
            if (this.getWidth() < 0) {
                return;
            }

            if (this.getHeight() < 0) {
                return;
            }

            float ratio = this.cursorX / (float)this.getWidth();
            float ratioX = (float)this.getWidth();
            // coerceAtLeast lifts a negative ratio from an off-view cursor to 0.
            ratioX = kotlin.ranges.RangesKt.coerceAtLeast(ratio > ratioX ? ratioX : ratio, 0.0F);
            ratio = this.cursorY / (float)this.getHeight();
            float ratioY = (float)this.getHeight();
            ratioY = kotlin.ranges.RangesKt.coerceAtLeast(ratio > ratioY ? ratioY : ratio, 0.0F);
            Bitmap source = this.bitmap;
            if (source != null) {
                int pixelX = (int)((float)source.getWidth() * ratioX);
                int pixelY = (int)((float)source.getHeight() * ratioY);
                // A ratio of exactly 1, with the cursor on the far edge, gives pixelX equal to the
                // bitmap width. The bounds check drops that case instead of letting getPixel run.
                if (pixelX >= 0 && pixelY >= 0 && pixelX < source.getWidth() && pixelY < source.getHeight()) {
                    int color = source.getPixel(pixelX, pixelY);
                    ColorPickImageView.PixelListener pixelListener = this.listener;
                    if (pixelListener != null) {
                        pixelListener.onColorPicked(color);
                    }

                    return;
                }
            }
        }
    }

    public Bitmap bitmap;

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamping again before drawing keeps the cursor visible after a size change. Since
        // clamping uses the setters, it can call the listener during draw.
        this.clampCursor();
        if (canvas != null) {
            canvas.drawLine(this.cursorX - this.radius, this.cursorY, this.cursorX + this.radius, this.cursorY, this.paint);
        }

        if (canvas != null) {
            canvas.drawLine(this.cursorX, this.cursorY - this.radius, this.cursorX, this.cursorY + this.radius, this.paint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cursor is recentered on every layout pass, not only when the size changed, so any
        // relayout discards the user's position.
        this.setCursorX((float)this.getWidth() / 2.0F);
        this.setCursorY((float)this.getHeight() / 2.0F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 (DOWN) and 2 (MOVE) move the cursor, while 1 (UP) and 3 (CANCEL) leave it in
        // place. The method always returns true and never calls super, so the view consumes every
        // gesture and the base view's own pan and zoom handling is not invoked.
        switch(event.getAction()) {
            case 0:
            case 2:
                this.setCursorX(event.getX());
                this.setCursorY(event.getY());
                this.clampCursor();
                break;
            case 1:
            case 3:
            default:
        }

        this.postInvalidate();
        return true;
    }

    // Caps the measured width at the screen width and keeps the measured height. The screen width
    // comes from the current BaseActivity's display metrics, or from the system resources when the
    // newest live activity is not a BaseActivity. For example, a measured width of 1440 on a
    // 1080-pixel screen becomes 1080.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
        Resources resources;
        if (activity != null) {
            resources = activity.getResources();
        } else {
            resources = null;
        }

        DisplayMetrics metrics;
        if (resources != null) {
            metrics = resources.getDisplayMetrics();
        } else {
            metrics = null;
        }

        Integer metricsWidth;
        if (metrics != null) {
            metricsWidth = metrics.widthPixels;
        } else {
            metricsWidth = null;
        }

        int widthPixels;
        if (metricsWidth == null) {
            widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        } else {
            widthPixels = metricsWidth;
        }

        int width;
        if (measuredWidth > widthPixels) {
            width = widthPixels;
        } else {
            width = measuredWidth;
        }
        this.setMeasuredDimension(width, this.getMeasuredHeight());
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setListener(ColorPickImageView.PixelListener listener) {
        this.listener = listener;
    }

    public final void setCursorColor(int color) {
        this.paint.setColor(color);
        this.postInvalidate();
    }

    // Moves the cursor by one view pixel, then clamps and redraws. At x = 0, moving left gives -1,
    // which clamping turns into 1, so the cursor jumps right.
    public final void moveLeft() {
        this.setCursorX(this.cursorX + -1.0F);
        this.clampCursor();
        this.postInvalidate();
    }

    public final void moveRight() {
        this.setCursorX(this.cursorX + 1.0F);
        this.clampCursor();
        this.postInvalidate();
    }

    public final void moveUp() {
        this.setCursorY(this.cursorY + -1.0F);
        this.clampCursor();
        this.postInvalidate();
    }

    public final void moveDown() {
        this.setCursorY(this.cursorY + 1.0F);
        this.clampCursor();
        this.postInvalidate();
    }

    public ColorPickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A flag of 1 is Paint.ANTI_ALIAS_FLAG. The stroke width is set twice, and the later value
        // of 5 is the one in effect.
        this.paint = new Paint(1);
        this.paint.setColor(CommonUtils.getColor(R.color.primary, null, 2));
        this.paint.setStrokeWidth(10.0F);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(5.0F);
    }

    public interface PixelListener {
        void onColorPicked(int color);
    }
}
