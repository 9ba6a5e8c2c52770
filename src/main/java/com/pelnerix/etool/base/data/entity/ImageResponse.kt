/*
 * Wraps one image url, read from the JSON key "url", and is Serializable.
 */
package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class ImageResponse(

    @field:SerializedName(value = "url")
    var url: String = ""
) : Serializable
