/*
 * Runs one timed download-speed sampling pass for NetworkSpeedActivity, reading and writing its
 * shared fields and views. It resets the gauge, samples received bytes every 200 ms for up to 15
 * seconds, then tears the test down and restores the start button.
 */
package com.pelnerix.etool.tool.common.network

import android.net.TrafficStats
import com.pelnerix.etool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.floor

internal class NetworkSpeedLoop(
    private val activity: NetworkSpeedActivity,
) {

    suspend operator fun CoroutineScope.invoke() {
        val a = activity
        val totalTime = 15000
        val delayTime = 200L
        activity.speedSamples.clear()
        activity.bytesAtLastSample = System.currentTimeMillis()
        NetworkSpeedActivity.resetSpeedView(a)
        activity.binding.speedView.apply {
            sweepAnimator?.cancel()
            valueText = "0.0"
            unitText = "KB/s"
            targetSweep = 0f
            currentSweep = 0f
            invalidate()
        }
        var loopCount = 0L

        // Stops early when testing turns false or the coroutine is cancelled; otherwise it ends
        // after 75 ticks, since 75 × 200 = 15000.
        while (a.testing && isActive && loopCount < totalTime) {
            delay(delayTime)
            loopCount += delayTime
            // Example: after 3000 ms, 3000 / 15000 × 100 gives progress 20.
            a.binding.progressBar.progress = (floor((loopCount / totalTime.toFloat()) * 100.0)).toInt()
            val rxBytes = TrafficStats.getTotalRxBytes() - a.lastRxBytes
            a.lastRxBytes = TrafficStats.getTotalRxBytes()
            // bytes received in one interval, scaled to bytes per second
            a.lastSampleTime = rxBytes * (1000 / delayTime)
            // Only positive rates go into speedSamples and the gauge, so idle ticks leave the
            // shown value unchanged.
            if (a.lastSampleTime > 0) {
                a.speedSamples.add(a.lastSampleTime)
                a.binding.speedView.setValue(a.lastSampleTime)
            }
        }
        a.speedJob?.cancel()
        a.testing = false
        a.binding.tvResult.text = ""
        for (r in a.activeCalls) {
            r.cancel()
        }
        NetworkSpeedActivity.launchSpeedTest(a)
        a.binding.startButton.setText(R.string.test_network_speed_start)
    }
}
