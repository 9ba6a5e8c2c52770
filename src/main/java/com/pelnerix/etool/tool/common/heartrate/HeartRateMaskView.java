/*
 * Paints the whole view with the on_primary colour, then clears a circle at its centre whose
 * radius is one third of the measured width. Everything outside the circle is filled and the
 * inside is left transparent in this view's drawing.
 */
package com.pelnerix.etool.tool.common.heartrate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnerix.etool.R;

import app.util2.CommonUtils;

public final class HeartRateMaskView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public HeartRateMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        canvas.drawColor(CommonUtils.getColor(R.color.on_primary,getContext()));
        // CLEAR makes the circle erase the fill just painted instead of covering it with a colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // For example, a 900 by 1200 view has its circle centred at (450, 600) with radius 300.
        canvas.drawCircle(getMeasuredWidth()/2F, getMeasuredHeight()/2F, getMeasuredWidth()/3F, paint);
    }
}
