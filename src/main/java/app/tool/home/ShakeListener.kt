/*
 * Handles a detected shake on the main screen. When the first tab is showing, it vibrates, posts a
 * shake event and turns off the collapse-tool guide. The activity's initialized flag serves as a
 * one-second lock, so shakes during that window do nothing more.
 */
package app.tool.home

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.observer.ViewUtils
import app.storage.AppSettings
import app.util2.ShakeDetector
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.content.module.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShakeListener(private val activity: MainActivity) : ShakeDetector.ShakeListener {

    override fun onShake() {
        // The shake prompt is hidden on every shake, even while locked or when another tab is
        // open.
        ViewUtils.makeGone(activity.binding.layoutShakePhone)

        if (!activity.initialized) {
            activity.run {
                if (viewModel.currentTab.value == 0) {
                    // API 26 and above use a one-shot VibrationEffect, while older devices use the
                    // duration-only call; both vibrate for 150 ms.
                    val vibrator = SystemServiceProvider.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(150, 1))
                    } else {
                        vibrator.vibrate(150)
                    }
                    initialized = true
                    viewModel.shakeEvent.value = Unit
                    AppSettings.INSTANCE.guideCollapseTool = false
                    // Runs in the activity's scope and clears the lock after 1000 ms. Shakes at 0
                    // ms and 600 ms trigger once, and a shake at 1200 ms triggers again.
                    launch {
                        delay(1000)
                        initialized = false
                    }
                }
            }
        }
    }
}
