/*
 * Holds one image's name, path or uri, size, dimensions and times; nullable fields stay null when
 * unknown.
 */
package com.pelnerix.etool.base.data.entity

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class ImageInfo(
    var name: String? = null,
    var type: Int = 0,
    var size: Long? = null,
    var path: String? = null,
    var uri: Uri? = null,
    var width: Float = 0f,
    var height: Float = 0f,
    var createTime: Long? = null,
    var updateTime: Long? = null
)
