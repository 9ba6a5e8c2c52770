/*
 * Draws one line of text in a 12dp gray paint, sized from the current screen width rather than
 * from the parent's measure specs. onMeasure fixes the width and height. getRealText then uses the
 * measured width to decide whether to cut out the middle of the text, and onDraw paints the result
 * from the left edge. The setters change the shared paint or text and only request a redraw.
 */
package com.pelnerix.etool.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.base.BaseActivity;
import app.logging.ETool;
import app.util2.CommonUtils;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

//单行文本视图，按屏幕宽度快速测量，文本过长时在中间省略
public final class SingleLineFastTextView extends View {

    /**
     * Shared by measuring, cutting and drawing, so a size or color change affects all three.
     */
    public final Paint paint;
    public String text;

    public SingleLineFastTextView(Context context, AttributeSet attr) {
        super(context, attr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text = "";

        paint.setTextSize(CommonUtils.dpToPx(12.0F));
        paint.setColor(CommonUtils.getColor(R.color.gray1, null, 2));
    }

    private int getMLineHeight() {
        return (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
    }

    private String getRealText() {
        if(text.isEmpty()) {
            return text;
        }

        String temText = text;
        // lineSize keeps 30dp spare below the measured width, so the kept ends plus the dots stay
        // inside the view.
        int start = 0, end = temText.length()-1, lineSize = getMeasuredWidth()-CommonUtils.dpToPxInt(30);
        // Text narrower than the view is returned whole; the cut below runs only when the text is
        // at least as wide as the view.
        if(paint.measureText(temText) < getMeasuredWidth()) {
            return temText;
        } else {
            StringBuilder preStringBuilder = new StringBuilder();
            StringBuilder sufStringBuilder = new StringBuilder();

            // 从两端逐字取字符，直到拼接结果接近可用宽度
            float measureSize = 0.0F;
            // Each pass adds one character from each end. For "abcdefg" that gives "a"/"g", then
            // "ab"/"gf", and so on until the joined width reaches lineSize or the indices meet.
            // Because start plus end stays at length minus one, the middle character of odd-length
            // text is never kept.
            while (measureSize < lineSize && start < end) {
                preStringBuilder.append(temText.charAt(start));
                sufStringBuilder.append(temText.charAt(end));
                measureSize = paint.measureText(preStringBuilder + "..." + sufStringBuilder);
                start++;
                end--;
            }

            // The suffix was collected back to front, so it is reversed here: "gf" becomes "fg",
            // giving "ab...fg".
            return preStringBuilder + "..." + sufStringBuilder.reverse();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the tracked activity's screen width, or the system display width when no
        // activity is tracked, minus 120dp. Height is the font's top-to-bottom span plus 10dp.
        try {
            BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
            Resources resources = activity == null ? null : activity.getResources();
            DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
            Integer screenWidth = metrics == null ? null : metrics.widthPixels;
            int width = screenWidth == null ? Resources.getSystem().getDisplayMetrics().widthPixels
                    : screenWidth.intValue();
            setMeasuredDimension(width - CommonUtils.dpToPxInt(120),
                    getMLineHeight() + CommonUtils.dpToPxInt(10));
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        String canvasText = getRealText();
        if (canvas != null) {
            // The y argument is the text baseline, set to the full line height from
            // getMLineHeight.
            canvas.drawText(canvasText, 0, getMLineHeight(), paint);
        }
    }

    public final void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        // This only redraws; the measured size stays as onMeasure set it until the next layout
        // pass.
        invalidate();
    }

    public final void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void setText(CharSequence content) {
        text = String.valueOf(content);
        invalidate();
    }

}
