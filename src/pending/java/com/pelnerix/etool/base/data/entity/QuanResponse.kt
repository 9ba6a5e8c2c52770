package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import z4.b_2

/**
 * Each field is bound to the JSON key named in its b_2 annotation.
 */
@Keep
data class QuanResponse(
    @b_2("taobao") var taobao: String,
    @b_2("jd") var jd: String,
    @b_2("pdd") var pdd: String
) : Serializable
