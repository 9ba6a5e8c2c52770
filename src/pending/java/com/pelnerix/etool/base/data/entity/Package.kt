package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import z4.b_2

/**
 * Each field is bound to the JSON key named in its b_2 annotation, so renaming a property leaves
 * the wire format unchanged.
 */
@Keep
data class Package(
    @b_2("id") val id: Int,
    @b_2("version_code") val versionCode: Int,
    @b_2("version_name") val versionName: String,
    @b_2("update_time") val updateTime: String,
    @b_2("package_size") val packageSize: String,
    @b_2("url") val url: String,
    @b_2("channels") val channels: String,
    @b_2("force_update") val forceUpdate: Int,
    @b_2("description") val description: String
) : Serializable
