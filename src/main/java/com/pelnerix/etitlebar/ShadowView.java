/*
 * Image view that fills its whole area with a vertical fade of a chosen background color when one
 * is set, and draws its image normally otherwise. The constructor reads the reversed flag and
 * color from XML, setBackgroundColor and setBackgroundResource switch between the two drawing
 * modes, and onDraw chooses between them.
 */
package com.pelnerix.etitlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnerix.etool.R;

import kotlin.Unit;

public final class ShadowView extends AppCompatImageView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Null means onDraw falls back to normal image drawing; non-null means the fade replaces the
     * image.
     */
    public Integer backgroundColor;

    /**
     * False fades from opaque at the top to transparent at the bottom; true runs the other way.
     */
    public boolean reversed;

    /**
     * When false, onDraw fills with the solid color instead of a gradient.
     */
    public boolean enabled = true;

    public ShadowView(Context context,
                      AttributeSet attrs,
                      int defStyle,
                      int defaultsMask) {
        // bit 2 drops the attributes, bit 4 falls back to style 0
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        TypedArray a;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
            // Attributes are read by index, so indexes 0 and 1 must match the order of the
            // ShadowView styleable. Without XML attributes, backgroundColor stays null.
            reversed = a.getBoolean(0, false);
            backgroundColor = a.getColor(1, Color.WHITE);
            a.recycle();
        }
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the attributes but replaces defStyle with 0.
        this(context, attrs, 0, 4);
    }

    /**
     * A new Rect and, when enabled, a new gradient sized to the current height are built on every
     * draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Stays null when no color or canvas exists, which sends drawing to the image path.
        Unit unit = null;
        Integer bgColor = this.backgroundColor;
        if (bgColor != null) {
            Shader shader;
            int bgc = bgColor;
            if (enabled) {
                if (reversed)
                    shader = new LinearGradient(0, 0, 0, 1f * getHeight(), new int[]{Color.TRANSPARENT, bgc}, null, Shader.TileMode.REPEAT);
                else
                    shader = new LinearGradient(0, 0, 0, 1f * getHeight(), new int[]{bgc, Color.TRANSPARENT}, null, Shader.TileMode.REPEAT);
            } else shader = null;
            paint.setShader(shader);
            // With a shader set, the gradient supplies the pixels, and the color mainly supplies
            // alpha; with no shader (disabled), this color is painted solid.
            paint.setColor(bgc);
            if (canvas != null) {
                canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Clears any background drawable so only the fade paints behind nothing else.
        setBackground(null);
        invalidate();
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Clearing the color makes onDraw draw the image again, and the resource supplies the
        // background.
        backgroundColor = null;
        super.setBackgroundResource(resId);
    }
}
