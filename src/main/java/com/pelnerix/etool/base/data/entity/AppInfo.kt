/*
 * Describes one installed app for JSON exchange through Gson, with each field tied to a fixed key
 * by SerializedName. getPackageSize reads the file at apkPath on every call, so its result follows
 * the file on disk rather than any stored field.
 */
package com.pelnerix.etool.base.data.entity

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import list.entity.EntityBase
import java.io.File
import app.util2.CommonUtils
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfo(

    @field:SerializedName(value = "package_name")
    var packageName: String? = null,

    @field:SerializedName(value = "name")
    var name: String = "",

    @field:SerializedName(value = "app_icon")
    var appIcon: Drawable? = null,

    @field:SerializedName(value = "version_name")
    var versionName: String? = null,

    @field:SerializedName(value = "version_code")
    var versionCode: Int = 0,

    @field:SerializedName(value = "first_installed_time")
    var firstInstalledTime: Long = -1,

    @field:SerializedName(value = "last_update_time")
    var lastUpdateTime: Long = -1,

    @field:SerializedName(value = "apk_path")
    var apkPath: String = "",

    @field:SerializedName(value = "type")
    var type: Int = TYPE_APP,

    @field:SerializedName(value = "appTechType")
    var appTechType: List<String> = ArrayList(),

    @field:SerializedName(value = "apiLevel")
    var apiLevel: Int = 0,

    @field:SerializedName(value = "arc")
    var arc: String = ""
) : EntityBase() {
    companion object {
        /**
         * Values for type; new instances default to TYPE_APP.
         */
        const val TYPE_APP = 0
        const val TYPE_SYSTEM = 1
    }

    // APK 文件大小（MB），保留两位小数
    fun getPackageSize(): Float {
        var size = 0.0f
        // File.length() returns 0 when no file exists at apkPath, so the size is then 0.
        File(apkPath).let {
            // Bytes become megabytes by dividing by 1024 * 1024: 3,145,728 bytes give 3.0.
            size = it.length() / (1024f * 1024f)
            size = CommonUtils.roundFloat(size, 2)
        }

        return size
    }
}
