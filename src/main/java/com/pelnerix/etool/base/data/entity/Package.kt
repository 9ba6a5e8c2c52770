package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key named in its SerializedName annotation, so renaming a property leaves
 * the wire format unchanged.
 */
@Keep
data class Package(
    @SerializedName("id") val id: Int,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("version_name") val versionName: String,
    @SerializedName("update_time") val updateTime: String,
    @SerializedName("package_size") val packageSize: String,
    @SerializedName("url") val url: String,
    @SerializedName("channels") val channels: String,
    @SerializedName("force_update") val forceUpdate: Int,
    @SerializedName("description") val description: String
) : Serializable
