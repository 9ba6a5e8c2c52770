/*
 * Waits five seconds, then hides the activity's guide.
 */
package app.led

import com.pelnerix.etool.tool.common.led.LEDCaptionActivity
import kotlinx.coroutines.delay

suspend fun showGuide(activity: LEDCaptionActivity) {
    delay(5000)
    activity.hideGuide()
}
