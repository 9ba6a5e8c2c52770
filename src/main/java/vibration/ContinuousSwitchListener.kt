/*
 * Copies the switch state into the activity's config on every change. Nothing restarts here, so
 * the new value applies when the config is next read.
 */
package vibration

import android.widget.CompoundButton
import com.pelnerix.etool.tool.device.vibrator.VibratorActivity

/** The "continuous" switch of VibratorActivity: sets whether the pattern loops. */
class ContinuousSwitchListener(private val activity: VibratorActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.config.continuously = isChecked
    }
}
