/*
 * Writes straight into the activity's clockMode field on each change; any id other than
 * rb_mode_12, including -1 when the group is cleared, gives 0.
 */
package clockoption;

import android.widget.RadioGroup;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.common.clock.DigitalClockSettingActivity;

/**
 * Clock mode from the mode radio group: 0 = 24-hour, 1 = 12-hour.
 */
public final class ClockModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final DigitalClockSettingActivity activity;

    public ClockModeChangeListener(DigitalClockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.clockMode = checkedId == R.id.rb_mode_12 ? 1 : 0;
    }
}
