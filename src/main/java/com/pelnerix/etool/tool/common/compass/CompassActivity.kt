/*
 * Turns accelerometer and magnetometer readings into a compass heading while the screen is in
 * front. Both sensors are registered in onResume and dropped in onPause. onSensorChanged keeps the
 * latest copy of each reading. Once both exist, it derives the azimuth, hands it to the dial and
 * writes a sector name with whole degrees to the label.
 */
package com.pelnerix.etool.tool.common.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import app.base.BaseToolActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.databinding.ActivityCompassBinding

/**
 * Compass: heading from the accelerometer and the magnetic field sensor, shown on a dial and as
 * a direction with degrees.
 */
@HostAndPathAnno(hostAndPath = "tool_common/compass")
class CompassActivity : BaseToolActivity(), SensorEventListener {

    override val toolId = ToolManager.getIdByPath("tool_common/compass")

    val binding: ActivityCompassBinding by lazy { ActivityCompassBinding.inflate(layoutInflater) }

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.compass))
    }

    override fun onResume() {
        super.onResume()
        // A missing sensor is skipped. Without both, onSensorChanged never gets past its null
        // checks and no heading is shown.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // Copied because the framework may reuse the event's array for later events.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val rotation = FloatArray(9)
        // getRotationMatrix reports false for readings it cannot use, such as in free fall. That
        // event is then dropped and the last heading stays shown.
        if (!SensorManager.getRotationMatrix(rotation, null, g, m)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        // Azimuth in radians, -π..π with 0 = north; shown as 0..359°.
        val degrees = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        binding.compassView.heading = degrees
        binding.tvHeading.text = "${direction(degrees)} ${degrees.toInt()}°"
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Picks one of eight 45° sectors centred on 0°, 45°, and so on. Adding 22.5 moves each
     * boundary to a sector's start. So 350° gives 372.5 % 360 = 12.5, and 12.5 / 45 gives index 0;
     * 100° gives 122.5 / 45, index 2.
     */
    private fun direction(degrees: Float): String =
        DIRECTIONS[(((degrees + 22.5f) % 360) / 45).toInt()]

    companion object {
        private val DIRECTIONS = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
    }
}
