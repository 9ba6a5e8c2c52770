/*
 * A title bar layout that holds one text child and one image child, both created and added in the
 * constructor. Every setter first switches which child is displayed, then passes its value on.
 * Text, color, gravity, size and typeface setters select the text child, while icon and scale-type
 * setters select the image child.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.IoUtils;

/**
 * Shows either a text title or an icon, never both at once.
 */
public final class TitleBarView2 extends RelativeLayout {
    /**
     * Public, so callers can change either child directly, but changes made that way do not switch
     * which child is displayed.
     */
    public TextView titleText;
    public ImageView iconView;

    /**
     * Calls show and hide as a pair so the two children stay exclusive.
     */
    public final void showText() {
        IoUtils.show(titleText);
        IoUtils.hide(iconView);
    }

    public final void showIcon() {
        IoUtils.hide(titleText);
        IoUtils.show(iconView);
    }

    /**
     * Only bit 4 of flags is read. For example, flags 5 gives a default style of 0, while flags 2
     * keeps defStyleAttr.
     */
    public TitleBarView2(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        // Flag bit 4 replaces defStyleAttr with 0; attrs are never passed to super.
        super(context, null, (flags & 4) != 0 ? 0 : defStyleAttr);
        titleText = new TextView(context);
        iconView = new ImageView(context);
        addView(titleText);
        addView(iconView);
        setGravity(Gravity.CENTER);
        titleText.setMaxLines(1);
        titleText.setTextColor(0xff000000);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER);
        // Starts with the text hidden and the icon shown.
        showIcon();

        iconView.setScaleType(ImageView.ScaleType.CENTER);
    }

    public final void setIcon(int iconId) {
        showIcon();
        iconView.setImageResource(iconId);
    }

    public final void setIcon(Drawable icon) {
        showIcon();
        iconView.setImageDrawable(icon);
    }

    /**
     * Even a scale-type change switches to icon mode, so calling it while a title is displayed
     * hides that title.
     */
    public final void setScaleType(ImageView.ScaleType scaleType) {
        showIcon();
        iconView.setScaleType(scaleType);
    }

    public final void setText(int textId) {
        showText();
        titleText.setText(textId);
    }

    public final void setText(String text) {
        showText();
        titleText.setText(text);
    }

    /**
     * Styling alone reveals the text child and hides the icon, even before any text has been set.
     */
    public final void setTextColor(int color) {
        showText();
        titleText.setTextColor(color);
    }

    public final void setTextGravity(int gravity) {
        showText();
        titleText.setGravity(gravity);
    }

    public final void setTextSize(float size) {
        showText();
        titleText.setTextSize(size);
    }

    public final void setTypeface(Typeface typeface) {
        showText();
        titleText.setTypeface(typeface);

    }
}
