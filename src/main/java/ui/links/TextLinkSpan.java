/*
 * Draws a clickable span with optional foreground and background colors over the default link
 * style, and hands its stored text to a listener when clicked.
 */
package ui.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * style spannable for a [text] span in a [android.widget.TextView]
 */
public final class TextLinkSpan extends ClickableSpan {
    public final String text;
    public final Integer foregroundColor;
    public final Integer backgroundColor;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onClickListener;

    /**
     * Bits of defaults override arguments: 8 sets the foreground to null and 0x20 swaps in the
     * no-op listener, so 0x28 does both; the two int parameters are not stored.
     */
    public TextLinkSpan(String text, int i, int i2, Integer foreground, Integer background, kotlin.jvm.functions.Function1 onClick, int defaults) {
        if ((defaults & 8) != 0) {
            foreground = null;
        }
        if ((defaults & 0x20) != 0) {
            onClick = NoOpStringListener.instance;
        }
        this.text = text;
        this.foregroundColor = foreground;
        this.backgroundColor = background;
        this.onClickListener = onClick;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        this.onClickListener.invoke(this.text);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The superclass applies the link color and underline first, so a null foregroundColor
        // keeps the link color.
        super.updateDrawState(textPaint);
        Integer color = this.foregroundColor;
        if (color != null) {
            textPaint.setColor(color.intValue());
        }
        Integer background = this.backgroundColor;
        if (background != null) {
            textPaint.bgColor = background.intValue();
        }
    }
}
