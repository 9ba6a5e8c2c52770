/*
 * Holds the latest battery readings as process-wide state, filled by refresh. Registering a null
 * receiver for ACTION_BATTERY_CHANGED returns the sticky broadcast without subscribing, so each
 * refresh is a one-off read with nothing to unregister. With no sticky intent, the fields keep
 * their previous values.
 */
package com.pelnerix.etool.tool.device.device

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.base.BaseApplication

/** Battery facts from the sticky ACTION_BATTERY_CHANGED broadcast, read again on each [refresh]. */
object BatteryInfo {
    var status: String? = null
    var health: String? = null
    var chargeType: String? = null
    var technology: String? = null
    /** In degrees Celsius. */
    var temperature: Float = 0f
    /** In millivolts. */
    var voltage: Int = 0

    fun refresh() {
        val intent = BaseApplication.getInstance()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        // A code outside the known set maps to null. So does a missing extra, which reads as the
        // default of -1.
        status = when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "充电中"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "放电中"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "未充电"
            BatteryManager.BATTERY_STATUS_FULL -> "已充满"
            BatteryManager.BATTERY_STATUS_UNKNOWN -> "未知"
            else -> null
        }
        health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "良好"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热"
            BatteryManager.BATTERY_HEALTH_DEAD -> "损坏"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电压过高"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "未知错误"
            BatteryManager.BATTERY_HEALTH_COLD -> "过冷"
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> "未知"
            else -> null
        }
        chargeType = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
            BatteryManager.BATTERY_PLUGGED_AC -> "交流电"
            BatteryManager.BATTERY_PLUGGED_USB -> "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "无线"
            // A plug value of 0 means running on battery, and any other unlisted value gives null.
            0 -> "未充电"
            else -> null
        }
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // The extra is in tenths of a degree Celsius, so 253 becomes 25.3. A missing extra reads
        // as 0.
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        // Already in millivolts; a missing extra gives 0.
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
    }
}
