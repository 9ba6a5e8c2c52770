/*
 * Turns touches on a TextView into clicks on the ClickableSpan under the finger. onTouchEvent
 * holds at most one span in activeSpan: a down event finds it with findClickableSpan, marks it
 * pressed and selects its text, and the up event clicks it and resets the state. Pressed state
 * reaches only PressableSpan spans and LinkTextView widgets. One shared instance is built lazily
 * from the nested factory.
 */
package ui.links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * movement method that conveys click events to the clickable spans of the text
 */
public final class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static final ClickableLinkMovementMethod Companion = null;

    /** factory for creating the lazy instance of type [ClickableLinkMovementMethod] */
    public static final class ClickableLinkMovementMethodFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final ClickableLinkMovementMethodFactory instance = new ClickableLinkMovementMethodFactory();
        @Override public Object invoke() {
            ClickableLinkMovementMethod movementMethod = new ClickableLinkMovementMethod();
            return movementMethod;
        }
        public ClickableLinkMovementMethodFactory() {
            super(0);
        }
    }
    /** store clickable span that is pressed */
    public ClickableSpan activeSpan;

    /**
     * Shared movement method, created on first access to its value by the factory passed in the
     * static block.
     */
    public static final kotlin.Lazy<ClickableLinkMovementMethod> instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            // Moving onto a different span drops the held one, so lifting there clicks nothing;
            // moving off all spans keeps it held.
            case MotionEvent.ACTION_MOVE -> {
                ClickableSpan span = findClickableSpan(widget, buffer, event);
                if (span != null && !kotlin.jvm.internal.Intrinsics.areEqual(span, activeSpan)) {
                        setSpanPressed(activeSpan, false);
                        activeSpan = null;
                        Selection.removeSelection(buffer);
                }
                setWidgetPressed(widget, activeSpan != null);
                handled = activeSpan != null;
            }
            // Clicks the span captured on down wherever the finger is lifted, unless a move
            // cleared it, then clears state for the next gesture.
            case MotionEvent.ACTION_UP -> {
                ClickableSpan span = activeSpan;
                if (span != null) {
                    setSpanPressed(span, false);
                    span.onClick(widget);
                }
                handled = activeSpan != null;
                activeSpan = null;
                Selection.removeSelection(buffer);
                setWidgetPressed(widget, false);
            }
            case MotionEvent.ACTION_DOWN -> {
                activeSpan = findClickableSpan(widget, buffer, event);
                ClickableSpan span = activeSpan;
                if (span != null) {
                    setSpanPressed(span, true);
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                }
                setWidgetPressed(widget, activeSpan != null);
                handled = activeSpan != null;
            }
            // Cancel and any other action unpress the span and drop the selection but leave
            // activeSpan set.
            default -> {
                setSpanPressed(activeSpan, false);
                setWidgetPressed(widget, activeSpan != null);
                handled = false;
                Selection.removeSelection(buffer);
            }
        }
        // Unhandled events go to Touch.onTouchEvent so the text can still scroll.
        return handled || Touch.onTouchEvent(widget, buffer, event);
    }

    /**
     * Removes total padding and adds scroll to get layout coordinates, e.g. x 50 with padding 10
     * and scroll 5 gives 45, then finds the line at y and the offset at x and returns the first
     * ClickableSpan covering it, or null if none matches or a query throws.
     */
    public final ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent event)  {
        int i = (int) event.getX();
        int i2 = (int) event.getY();
        int totalPaddingLeft = i - textView.getTotalPaddingLeft();
        int totalPaddingTop = i2 - textView.getTotalPaddingTop();
        int scrollX = totalPaddingLeft + textView.getScrollX();
        int scrollY = totalPaddingTop + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        float f = scrollX;

        try {
            int off = layout.getOffsetForHorizontal(lineForVertical, f);
            // A touch beside the line's text gets offset -1 instead of the nearest character's
            // offset.
            if (f < layout.getLineLeft(lineForVertical) || f > layout.getLineRight(lineForVertical)) {
                off = -1;
            }

            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
            if (!(link.length == 0)) {
                return link[0];
            }
        } catch (Throwable ignored) { /* ignore any exceptions here */ }

        return null;
    }

    /**
     * A null span, or one that is not a PressableSpan, is ignored because instanceof is false for
     * it.
     */
    public final void setSpanPressed(ClickableSpan span, boolean pressed) {
        if (span instanceof PressableSpan) {
            ((PressableSpan) span).setPressed(pressed);
        }
    }

    public final void setWidgetPressed(TextView widget, boolean pressed) {
        if (widget instanceof LinkTextView) {
            ((LinkTextView) widget).setLinkPressed(pressed);
        }
    }

    static {
        kotlin.Lazy<ClickableLinkMovementMethod> lazy = kotlin.LazyKt.lazy(ClickableLinkMovementMethodFactory.instance);
        instance = lazy;
    }
}
