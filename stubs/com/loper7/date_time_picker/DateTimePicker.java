/*
 * Stand-in for the loper7 DateTimePicker library (com.github.loper7:DateTimePicker), which is not
 * served here. It keeps the members the app calls: a row of number wheels (year, month, day, hour,
 * minute, second; display types 0..5 as in the library's DateTimeConfig), setDisplayType,
 * setDefaultMillisecond, setFormatter and setOnDateTimeChangedListener, which reports the picked
 * time in milliseconds after every change.
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {

    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            final int type = i;
            picker.setOnValueChangedListener((view, oldValue, newValue) -> onWheelChanged(type, newValue));
            pickers[i] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pickers[YEAR].setMinValue(1900);
        pickers[YEAR].setMaxValue(2100);
        pickers[MONTH].setMinValue(1);
        pickers[MONTH].setMaxValue(12);
        pickers[DAY].setMinValue(1);
        pickers[HOUR].setMinValue(0);
        pickers[HOUR].setMaxValue(23);
        pickers[MIN].setMinValue(0);
        pickers[MIN].setMaxValue(59);
        pickers[SECOND].setMinValue(0);
        pickers[SECOND].setMaxValue(59);
        showCalendar();
    }

    /** Shows only the wheels of the given types (YEAR..SECOND). */
    public void setDisplayType(int[] types) {
        for (NumberPicker picker : pickers) {
            picker.setVisibility(GONE);
        }
        for (int type : types) {
            pickers[type].setVisibility(VISIBLE);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        showCalendar();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Formats the numbers shown on every wheel. */
    public void setFormatter(NumberPicker.Formatter formatter) {
        for (NumberPicker picker : pickers) {
            picker.setFormatter(formatter);
        }
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
    }

    private void onWheelChanged(int type, int value) {
        if (type == DAY) {
            calendar.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // Month and year changes keep the day inside the new month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[type], type == MONTH ? value - 1 : value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        calendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
        if (listener != null) {
            listener.invoke(calendar.getTimeInMillis());
        }
    }

    private void showCalendar() {
        pickers[DAY].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < pickers.length; i++) {
            int value = calendar.get(FIELDS[i]);
            pickers[i].setValue(i == MONTH ? value + 1 : value);
        }
    }
}
