/*
 * Image view that shows the picked image and draws a grid over the area the scaled image occupies.
 * setRow and setColumn clamp the counts to 1..9, both start at 3, and every change requests a
 * redraw. Touch events are consumed here and never reach the base class's gesture handling.
 */
package com.pelnerix.etool.tool.image.split;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;

import app.util2.CommonUtils;

public final class SplitImageView extends SubsamplingScaleImageView {
    public final Paint gridPaint;
    public int mColumn;
    public int mRow;

    /**
     * Display size is source size times current scale, truncated to ints. For example, a 1000x500
     * image at scale 0.5 displays as 500x250.
     */
    private final Size getImgDisplaySize() {
        return new Size((int) (super.getSWidth() * super.getScale()), (int) (super.getSHeight() * super.getScale()));
    }

    private final Size getSize() {
        return getImgDisplaySize();
    }

    private final void setMColumn(int value) {
        this.mColumn = value;
        postInvalidate();
    }

    private final void setMRow(int value) {
        this.mRow = value;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero display size, such as before any image is set, draws no grid.
        if (getSize().getWidth() == 0 || getSize().getHeight() == 0) {
            return;
        }
        if (canvas != null) {
            // Centres the grid on the view: a 1080-wide view showing a 500-wide image shifts the
            // grid right by 290.
            canvas.translate((getMeasuredWidth() - getSize().getWidth()) / 2.0F, (getMeasuredHeight() - getSize().getHeight()) / 2.0F);
        }
        int i = this.mRow;
        // i2 runs from 0 through mRow inclusive, drawing mRow+1 lines that include the top and
        // bottom edges. With mRow 3 and a height of 250, lines sit at y 0, 83.3, 166.7 and 250.
        if (0 <= i) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                if (canvas != null) {
                    canvas.drawLine(0.0f, (getSize().getHeight() * 1.0f * i2) / this.mRow, getSize().getWidth(), (getSize().getHeight() * 1.0f * i2) / this.mRow, this.gridPaint);
                }
                if (i2 == i) {
                    break;
                }
                i2 = i3;
            }
        }
        // Vertical lines work the same way, from x 0 through the full width. The method returns
        // after the last one is drawn.
        int i2 = this.mColumn;
        if (0 <= i2) {
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                if (canvas != null) {
                    canvas.drawLine((getSize().getWidth() * 1.0f * i3) / this.mColumn, 0.0f, (getSize().getWidth() * 1.0f * i3) / this.mColumn, getSize().getHeight(), this.gridPaint);
                }
                if (i3 == i2) {
                    return;
                }
                i3 = i4;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true without calling super consumes every touch event.
        return true;
    }

    @Override
    public void setBackground(Drawable drawable) {
        super.setBackground(drawable);
    }

    public final void setColumn(int i) {
        // Clamps the count to 1..9: 12 becomes 9, and 0 or -4 becomes 1. Keeping the count at
        // least 1 also keeps onDraw's divisors non-zero.
        setMColumn(Math.min(i, 9) < 1 ? 1 : Math.min(i, 9));
    }

    public final void setRow(int i) {
        setMRow(Math.min(i, 9) < 1 ? 1 : Math.min(i, 9));
    }

    public SplitImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mRow = 3;
        this.mColumn = 3;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the grid lines.
        this.gridPaint = new Paint(1);
        this.gridPaint.setColor(CommonUtils.getColor(R.color.white, null, 2));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(2.0f);
    }
}
