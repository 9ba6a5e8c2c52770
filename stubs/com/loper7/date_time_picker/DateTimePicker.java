/*
 * Stand-in for the loper7 date-time picker (com.github.loper7:DateTimePicker), which isn't served.
 * A row of NumberPickers for year, month, day, hour, minute and second (display types 0..5 as in
 * the library's DateTimeConfig); it keeps the members the app calls: setDisplayType,
 * setDefaultMillisecond and setOnDateTimeChangedListener, which gets the picked time in ms.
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
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setOnValueChangedListener((view, oldValue, newValue) -> {
                calendar.set(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                updateRanges();
                if (listener != null) {
                    listener.invoke(calendar.getTimeInMillis());
                }
            });
            pickers[i] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        calendar.set(Calendar.MILLISECOND, 0);
        updateRanges();
    }

    /** Shows only the given columns (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second). */
    public void setDisplayType(int[] types) {
        for (int i = 0; i < pickers.length; i++) {
            boolean shown = false;
            for (int type : types) {
                shown |= type == i;
            }
            pickers[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setDefaultMillisecond(long millis) {
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.MILLISECOND, 0);
        updateRanges();
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
    }

    private void updateRanges() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field) + offset;
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            pickers[i].setValue(calendar.get(field) + offset);
        }
    }
}
