/*
 * Draws one line of text at a horizontal offset and hands scrolling to a LedScrollStarter posted
 * on the view's message queue. The setters for text, size, color and speed each store the value
 * and copy it into the LedCaptionDefaults config, and most of them also restart the scroll.
 * setBackgroundColor is copied into the config in the same way. The measuredWidth field is also
 * the x position onDraw uses: onMeasure sets it to the view's width and restart sets it to zero.
 * When the view is rotated, measurement swaps the width and height specs.
 */
package com.pelnerix.etool.tool.common.led;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.led.LedCaptionDefaults;

import app.util2.CommonUtils;
import app.util2.ScreenUtilKt;

import com.pelnerix.etool.R;

import app.led.LedScrollStarter;

/**
 * 通用LED跑马灯
 */
public final class LEDTextView extends View {
    public int spacing;
    public String text;
    public int textColor;
    public float textSize;
    public int displayMode;
    public final Paint textPaint;
    public final Paint outlinePaint;
    /**
     * Cancelled before each restart or speed change, and cancelled and nulled when the view is
     * detached.
     */
    public ValueAnimator animator;
    private LedScrollStarter scrollStarter;
    /**
     * Also the x coordinate passed to drawText. After a measure on a 1080px-wide screen it is
     * 1080, so the text starts at the right edge, just outside the visible area.
     */
    public int measuredWidth;
    public static final int DEFAULT_VALUE = 0;
    /**
     * LED配置
     */
    public final LedCaptionDefaults ledConfig = new LedCaptionDefaults();

    /**
     * 滚动速度
     */
    public float speed = 0.5f;

    public LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        spacing = 2;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Local paint whose only use is to receive the text size in the assignment below.
        Paint ledTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColor = Color.BLACK;

        float defaultTextSize = CommonUtils.dpToPx(100);
        textSize = defaultTextSize;
        text = "";

        if (isHardwareAccelerated()) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // With no attributes, the paints keep Paint's default size and color and no scroll is
        // posted until one of the setters runs.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LEDTextView);
            // The styleable indices are positional: 0 size, 1 color, 2 text, 3 mode, 4 spacing.
            String s = array.getString(2);
            text =  ((s == null) ? "" : s);
            textColor = array.getColor(1, Color.BLACK);
            textSize = array.getDimension(0, defaultTextSize);
            displayMode = array.getInt(3, DEFAULT_VALUE);
            spacing = array.getInt(4, 2);
            // 文字大小
            textPaint.setTextSize(textSize);
            outlinePaint.setTextSize(textSize);
            // The assignment stores textSize in the LED config and passes the same value to the
            // local paint in a single step.
            ledTextPaint.setTextSize(getLedConfig().defaultTextSize = textSize);
            // 文字颜色
            textPaint.setColor(textColor);
            array.recycle();

            startScroll();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Mirrors the background into the LED config so the config matches the color shown on
        // screen.
        ledConfig.defaultBackgroundColor = color;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        // 旋转度数为0时属于水平滚动，宽度为屏幕宽度，高度不超过文字高度
        if (getRotation() == 0) {
            width = ScreenUtilKt.screenWidth();
            height = ScreenUtilKt.screenWidth();
            int contentHeight = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);

            if (height > contentHeight) {
                height = contentHeight;
            }
        } else {
            // 旋转后宽高互换：宽度取自高度的测量规格，高度取自宽度的测量规格
            int widthMode = MeasureSpec.getMode(heightMeasureSpec);
            width = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {

            } else {
                int contentWidth = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
                if (widthMode == MeasureSpec.AT_MOST) {
                    // AT_MOST keeps the larger of the spec size and the line height. For example,
                    // a spec of 500 with a 300px line height gives 500.
                    if (contentWidth >= width) {
                        width = contentWidth;
                    }
                } else {
                    width = contentWidth;
                }
            }

            int heightMode = MeasureSpec.getMode(widthMeasureSpec);
            height = MeasureSpec.getSize(widthMeasureSpec);
            if (heightMode == MeasureSpec.EXACTLY) {

            } else if (heightMode == MeasureSpec.AT_MOST) {
                // Height is capped at 75px under AT_MOST, and is fixed at 75px when the spec is
                // UNSPECIFIED.
                height = Math.min(75, height);
            } else {
                height = 75;
            }
        }

        setMeasuredDimension(width, height);
        // Each measure pass moves the drawing offset back to the full width.
        measuredWidth = getMeasuredWidth();
    }

    public final void setText(String str) {
        text = str;
        getLedConfig().defaultContent = str;
        restart();
    }

    public final void setTextColor(int i) {
        textColor = i;
        textPaint.setColor(textColor);
        getLedConfig().defaultTextColor = textColor;
        invalidate();
    }

    public final float getDisplayHeight() {
        return textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
    }

    public final void setTextSize(float f) {
        textSize = f;
        textPaint.setTextSize(textSize);
        // led文字大小
        getLedConfig().defaultTextSize = textSize;
        // A layout is needed because the unrotated height depends on the font's line height.
        requestLayout();
        invalidate();
        restart();
    }

    public final void cancelAnimation() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void startScroll() {
        // The previously posted starter is removed, so only one scroll start stays
        // queued.
        removeCallbacks(scrollStarter);
        scrollStarter = new LedScrollStarter(this);
        post(scrollStarter);
    }

    public final void restart() {
        // Zeroing the offset puts the text at the left edge until the next measure pass or the
        // scroll starter changes it.
        measuredWidth = 0;
        cancelAnimation();
        startScroll();
    }

    /**
     * 获取LED配置
     *
     * @return 配置
     */
    public final LedCaptionDefaults getLedConfig() {
        return ledConfig;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
        cancelAnimation();
        startScroll();
    }

    public final String getText() {
        return text;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    @Override
    public void onDetachedFromWindow() {
        this.removeCallbacks(null);

        if (animator != null) {
            animator.cancel();
        }

        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTop = fontMetrics.top;
        float fontBottom = fontMetrics.bottom;
        // Centers the text vertically around half the height, using integer division for
        // getHeight(). For example, height 300, top -280 and bottom 60 give 150 + 140 - 30 = 260.
        float baseLineY = getHeight() / 2 - fontTop / 2f - fontBottom / 2f;
        if (canvas != null) {
            canvas.drawText(text, measuredWidth, baseLineY, textPaint);
        }
    }

    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
        // Rotation decides which branch onMeasure takes, so a new layout pass is requested.
        requestLayout();
        invalidate();
    }
}
