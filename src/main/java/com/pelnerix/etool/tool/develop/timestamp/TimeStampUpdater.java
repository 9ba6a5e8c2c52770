/*
 * Kotlin one-argument function that takes a time value and writes it to the timestamp screen
 * twice: once as a number in the activity's chosen unit, and once as a formatted date string.
 */
package com.pelnerix.etool.tool.develop.timestamp;

import app.util2.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 将时间值显示为时间戳和格式化后的日期
public final class TimeStampUpdater extends Lambda implements Function1 {

    public final TimeStampActivity activity;

    public TimeStampUpdater(TimeStampActivity timeStampActivity) {
        super(1);
        activity = timeStampActivity;
    }

    @Override
    public final Object invoke(Object o) {
        long longValue = ((Number) o).longValue();
        // When timeUnit is 0 the value goes through integer division by 1000, which drops the
        // remainder: 1700000000123 becomes 1700000000. Any other unit shows the value unchanged.
        if (activity.timeUnit == 0) {
            longValue /= 1000;
        }
        activity.getBinding().etTimeStamp.setText(String.valueOf(longValue));
        // The formatter always gets the original, undivided value, whatever the unit.
        activity.getBinding().tvFormatTime.setText(DateFormatter.INSTANCE.formatTime(
            ((Number) o).longValue(),
            "yyyy年MM月dd日 HH:mm:ss"));
        return Unit.INSTANCE;
    }
}
