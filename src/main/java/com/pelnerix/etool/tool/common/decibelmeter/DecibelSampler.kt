/*
 * Reads the recorder's peak amplitude every 100 ms while the scope is active, turns it into
 * decibels with 20·log10 and moves the meter's threshold toward that value. Each step covers 20%
 * of the gap, but never less than 20% of smoothingFactor. Both thresholds are set to the result,
 * and the pointer then shows it.
 */
package com.pelnerix.etool.tool.common.decibelmeter

import app.logging.ETool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.log10

class DecibelSampler(private val activity: DecibelMeterActivity) {
    suspend fun sample(scope: CoroutineScope) {
        while (scope.isActive) {
            val amplitude = try {
                activity.recorderHelper.recorder?.maxAmplitude?.toFloat() ?: 0f
            } catch (e: IllegalArgumentException) {
                ETool.logError(e)
                e.printStackTrace()
                0f
            }

            // A zero amplitude, including one produced by a caught exception, skips the update, so
            // the pointer keeps its last value.
            if (amplitude > 0 && amplitude < 1000000) {
                val db = 20 * log10(amplitude.toDouble()).toFloat()
                // Example with thresholdHigh 50 and smoothingFactor 5: a reading of 52 dB gives
                // diff 5, so the threshold becomes 51; 70 dB gives diff 20, so it becomes 54; 40
                // dB gives diff -10, so it becomes 48.
                val newThreshold = if (db > activity.thresholdHigh) {
                    val threshold = activity.smoothingFactor
                    val diff = if (db - activity.thresholdHigh > threshold) {
                        db - activity.thresholdHigh
                    } else {
                        threshold
                    }

                    activity.thresholdHigh + diff * 0.2f
                } else {
                    val threshold = -activity.smoothingFactor
                    val diff = if (db - activity.thresholdHigh < threshold) {
                        db - activity.thresholdHigh
                    } else {
                        threshold
                    }

                    activity.thresholdHigh + diff * 0.2f
                }

                activity.thresholdHigh = newThreshold
                activity.thresholdLow = newThreshold
                activity.binding.meter.pointerDecibel = activity.thresholdLow.toInt()
            }

            delay(100)
        }
    }
}
