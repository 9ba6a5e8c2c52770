package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import z4.b_2

/**
 * url is a String, which keeps this Serializable object serializable.
 */
@Keep
data class ImageResponse(

    @field:b_2(value = "url")
    var url: String = ""
) : Serializable
