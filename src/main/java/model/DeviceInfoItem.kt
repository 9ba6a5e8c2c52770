package model

/** One row of the device info screen: a label and its value. */
data class DeviceInfoItem(val label: String, val value: String)
