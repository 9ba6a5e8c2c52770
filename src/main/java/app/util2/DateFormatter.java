/*
 * Formats epoch-millisecond timestamps with a SimpleDateFormat pattern supplied by the caller,
 * always in the China locale. It also holds a fixed list of weekday labels.
 */
package app.util2;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    public static final ArrayList<String> WEEKDAYS;

    private DateFormatter() {

    }

    public static String formatNow(String style) {
        Intrinsics.checkNotNullParameter(style, "style");

        long timestamp = System.currentTimeMillis();

        String timeString = formatTime(timestamp, style);
        return timeString;
    }

    public static String formatTime(long timestamp, String style) {
        Intrinsics.checkNotNullParameter(style, "style");

        // A new SimpleDateFormat is created per call, so no formatter is shared between threads.
        // The default time zone applies, format(Object) takes the boxed long as milliseconds, and
        // an invalid pattern throws IllegalArgumentException.
        String string = new SimpleDateFormat(style, Locale.CHINA).format(timestamp);
        Intrinsics.checkNotNullExpressionValue(string, "SimpleDateFormat(style, \u2026.CHINA).format(timestamp)");

        return string;
    }

    static {
        // Sunday comes first, so index i corresponds to Calendar.DAY_OF_WEEK value i + 1.
        String[] elements = new String[]{
                "星期天",
                "星期一",
                "星期二",
                "星期三",
                "星期四",
                "星期五",
                "星期六"
        };
        ArrayList list = new ArrayList(Arrays.asList(elements));
        WEEKDAYS = list;
    }
}
