package model

import list.entity.EntityBase

/** A titled section of the device info screen. */
data class DeviceInfoContainer(val title: String, val items: List<DeviceInfoItem>) : EntityBase()
