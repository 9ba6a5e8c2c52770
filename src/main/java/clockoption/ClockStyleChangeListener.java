/*
 * Each change writes the activity's clockStyle field directly: rb_style_minute gives 2, and every
 * other id, including -1 from a cleared group, gives 1. Nothing else is updated here.
 */
package clockoption;

import android.widget.RadioGroup;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.common.clock.DigitalClockSettingActivity;

/**
 * Clock style from the style radio group: 1 = hours, minutes and seconds, 2 = hours and minutes.
 */
public final class ClockStyleChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final DigitalClockSettingActivity activity;
    public final int kind;

    public ClockStyleChangeListener(DigitalClockSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.clockStyle = checkedId == R.id.rb_style_minute ? 2 : 1;
    }
}
