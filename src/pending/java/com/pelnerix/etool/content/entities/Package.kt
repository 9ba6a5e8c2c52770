package com.pelnerix.etool.content.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 安装包，通常用于更新
 * */
data class Package(
    @SerializedName("id")
    val id: Int,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("package_size")
    val packageSize: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("channels")
    val channels: String,
    @SerializedName("force_update")
    val forceUpdate: Int,
    @SerializedName("description")         /*更新内容描述*/
    val description: String
):Serializable
