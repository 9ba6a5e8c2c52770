/*
 * Counts sharp accelerometer swings that reverse direction on an axis, and calls
 * ShakeListener.onShake once five have been seen with no gap longer than three seconds.
 * onSensorChanged drops events closer than 20 ms apart, compares each axis with the last swing
 * kept for it, and records at most one swing per event. The count and the kept axis values are
 * cleared after a shake or a timeout. The class only listens, so registering it with sensorManager
 * is left to the caller.
 */
package app.util2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ShakeDetector : SensorEventListener {
        var listener: ShakeListener? = null
        var lastEventTime = 0L
        var lastShakeTime = 0L
        private var shakeCount = 0
        private var axisX = 0f
        private var axisY = 0f
        private var axisZ = 0f
        private val sensorManagerLazy = lazy { SystemServiceProvider.getSystemService(Context.SENSOR_SERVICE) as SensorManager }

        override fun onSensorChanged(event: SensorEvent) {
            val eventTimeNanos = event.timestamp
            // Timestamps are in nanoseconds, matching minIntervalNanos of 20,000,000.
            if (eventTimeNanos - lastEventTime < minIntervalNanos) {
                return  // 如果两次加速度数值事件传递的时间太短，则忽略
            }
            val values = event.values
            val ax = values[0]
            val ay = values[1]
            // Gravity is taken off Z so that a device lying flat reads near zero there.
            val az = values[2] - SensorManager.GRAVITY_EARTH
            lastEventTime = eventTimeNanos
            // A swing counts only when its sign is opposite to the last swing kept for that axis,
            // or that axis was reset to 0; the else-if chain records a swing on one axis per
            // event, checking X, then Y, then Z.
            if (isShakeAxis(ax) && axisX * ax <= 0) {
                recordShake(event.timestamp)
                axisX = ax
            } else if (isShakeAxis(ay) && axisY * ay <= 0) {
                recordShake(event.timestamp)
                axisY = ay
            } else if (isShakeAxis(az) && axisZ * az <= 0) {
                recordShake(event.timestamp)
                axisZ = az
            }
            if (shakeCount >= 5) {
                resetShake()
                listener?.onShake()
            }
            // Runs after recordShake, so an event that just recorded a swing never resets;
            // otherwise three seconds without a swing clears a partial count.
            if (eventTimeNanos - lastShakeTime > timeoutNanos) resetShake()
        }


        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        val sensorManager
            get() = sensorManagerLazy.value 

        /**
         * The threshold is 1.33 times standard gravity, about 13.04 m/s², tested on the absolute
         * value so either direction counts.
         */
        private fun isShakeAxis(ax: Float) = abs(ax) > SensorManager.GRAVITY_EARTH * 1.33f

        fun resetShake() {
            shakeCount = 0
            axisZ = 0f
            axisY = axisZ
            axisX = axisY
        }
        private fun recordShake(timestamp: Long) {
            lastShakeTime = timestamp
            shakeCount++
        }
        interface ShakeListener {
            fun onShake()
        }
    private companion object {
        private val unit = TimeUnit.NANOSECONDS
        val minIntervalNanos = unit.convert(20, TimeUnit.MILLISECONDS)
        val timeoutNanos = unit.convert(3, TimeUnit.SECONDS)
    }
}
