package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * api/versions 返回的安装包列表
 */
@Keep
data class PackageResponse(
    @SerializedName("packages")
    val packages: List<Package>?,
)
