/*
 * A zoomable image view that records single-finger strokes and redraws them on top of the image.
 * Touch-down builds a Path, wraps it with the current colour, width and eraser flag in a Stroke
 * appended to strokes, and notifies the listener at start, move and end. Each onDraw clears an
 * off-screen bitmap, replays every stroke onto it with the shared paint, using CLEAR for eraser
 * strokes, then copies the bitmap over the image. The bitmap and its canvas exist only after
 * onSizeChanged has run, and until then strokes are recorded but not shown.
 */
package com.pelnerix.etool.tool.common.drawboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.drawboard.Stroke;
import app.util2.CommonUtils;

import java.util.LinkedList;

public final class DrawBoardView extends SubsamplingScaleImageView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replayed in insertion order, so an eraser stroke clears only pixels of strokes added before
     * it.
     */
    public final LinkedList<Stroke> strokes = new LinkedList<>();
    public LinkedList<Stroke> redoStrokes = new LinkedList<>();
    /**
     * Path being extended by ACTION_MOVE; it is replaced on touch-down and on any multi-finger
     * event.
     */
    public Path currentPath = new Path();
    public int penColor = Color.BLACK;
    public float penWidth = CommonUtils.dpToPx(5.0f);
    public PenMode penMode = PenMode.PEN;
    public Canvas bitmapCanvas;
    public DrawingListener drawingListener;
    /**
     * Previous touch point, used as the control point of the next quadratic segment.
     */
    public PointF lastPoint = new PointF(0, 0);
    public Bitmap bitmap;

    public enum PenMode {PEN, ERASER}

    public DrawBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        setFocusable(true);
        setClickable(true);
    }

    /**
     * Round caps set here hold for every stroke, since onDraw changes only colour, width and
     * xfermode.
     */
    public final void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(penWidth);
        paint.setColor(penColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void setMCurrentLineColor(int color) {
        paint.setColor(color);
        penColor = color;
    }

    public final int getPenColor() {
        return penColor;
    }

    public final PenMode getPenMode() {
        return penMode;
    }

    private void setMCurrentLineWidth(float width) {
        paint.setStrokeWidth(width);
        this.penWidth = width;
    }

    public final float getPenWidth() {
        return penWidth;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap matches the new view size and replaces the old one; the strokes list is kept,
        // so the next onDraw repaints every stroke onto it.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bmp);
        bitmap = bmp;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // 清空离屏 Canvas
        if (bitmapCanvas != null) {
            // Every stroke is redrawn each frame, so without this clear each frame would stack on
            // the pixels of the one before.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        for (Stroke stroke : strokes) {
            // 在离屏 Canvas 上绘制该笔画，后续橡皮擦就能正常擦除
            paint.setColor(stroke.eraser ? Color.TRANSPARENT : stroke.color);
            paint.setStrokeWidth(stroke.width);
            // CLEAR makes an eraser stroke punch transparent pixels into earlier strokes on the
            // bitmap; drawing on the off-screen bitmap keeps it from erasing the image below.
            paint.setXfermode(stroke.eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);

            // 使用 bitmapCanvas 绘制
            if (bitmapCanvas != null) {
                bitmapCanvas.drawPath(stroke.path, paint);
            }
            // Reset so no CLEAR mode carries over to the next stroke on the shared paint.
            paint.setXfermode(null);
        }

        // 把 bitmapCanvas 的内容刷到原始 Canvas 上
        if (bitmap != null) {
            // Drawn unscaled at 0,0, so strokes stay in view coordinates whatever the image zoom.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int touchCount = e.getPointerCount();
        // A multi-finger event drops the gesture: lastPoint goes to 0,0 and currentPath is
        // replaced by a path not in strokes, and the event is returned without a redraw, a
        // listener call or passing it to the superclass.
        if (touchCount > 1) {
            lastPoint.x = 0;
            lastPoint.y = 0;
            currentPath = new Path();
            return true;
        }

        float mXPos = e.getX();
        float mYPos = e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                currentPath = new Path();
                currentPath.moveTo(mXPos, mYPos);
                // Colour, width and eraser flag are read from the view fields at touch-down, so
                // pen changes made later do not affect this stroke.
                strokes.add(new Stroke(currentPath, penColor, penWidth, penMode == PenMode.ERASER));
                lastPoint.x = mXPos;
                lastPoint.y = mYPos;
                if (drawingListener != null) {
                    drawingListener.onStrokeStarted();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The previous point is the control point and the midpoint to the new point is the
                // end; for example, last (10,10) and new (20,30) give quadTo(10, 10, 15, 20).
                currentPath.quadTo(lastPoint.x, lastPoint.y, (mXPos + lastPoint.x) / 2, (mYPos + lastPoint.y) / 2);
                lastPoint.x = mXPos;
                lastPoint.y = mYPos;
                if (drawingListener != null) {
                    drawingListener.onStrokeMoved();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (drawingListener != null) {
                    drawingListener.onStrokeEnded();
                }
                break;
            }
        }
        // Redraws after every single-finger event; the superclass then also gets the event and its
        // result is returned.
        postInvalidate();
        return super.onTouchEvent(e);
    }

    public final void setDrawingListener(DrawingListener listener) {
        this.drawingListener = listener;
    }

    public final void setPenMode(PenMode mode) {
        this.penMode = mode;
        // onDraw sets the xfermode per stroke, so whether a stroke erases is decided by the eraser
        // flag captured at touch-down.
        paint.setXfermode(mode == PenMode.PEN ? null : new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The int is widened to float and sets both paint width and penWidth; only strokes started
     * afterwards use it.
     */
    public final void setPenWidth(int width) {
        setMCurrentLineWidth(width);
    }

    public final void setPenColor(int color) {
        setMCurrentLineColor(color);
    }

    /**
     * Called from onTouchEvent on single-finger down, move and up.
     */
    public interface DrawingListener {
        void onStrokeStarted();

        void onStrokeEnded();

        void onStrokeMoved();
    }
}
