package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key named in its SerializedName annotation.
 */
@Keep
data class QuanResponse(
    @SerializedName("taobao") var taobao: String,
    @SerializedName("jd") var jd: String,
    @SerializedName("pdd") var pdd: String
) : Serializable
