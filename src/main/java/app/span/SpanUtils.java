/*
 * Static helper for styled text that marks a freshly appended run with a span.
 */
package app.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Helpers for building styled text.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /**
     * Appends text to the builder with the span covering exactly the appended part.
     */
    public static SpannableStringBuilder appendWithSpan(SpannableStringBuilder builder, CharSequence text, Object span) {
        int start = builder.length();
        builder.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge outside the span; for example,
        // appending "abc" to 5 chars spans 5..8.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
