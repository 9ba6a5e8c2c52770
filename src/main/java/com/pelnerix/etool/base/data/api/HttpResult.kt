/*
 * Holds a response envelope that Gson fills by field name; code defaults to -1, so only an
 * explicit 0 counts as success.
 */
package com.pelnerix.etool.base.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 接口返回的统一外层结构：code 为 0 时成功，data 为结果
 */
@Keep
data class HttpResult<T>(
    @field:SerializedName("code")
    var code: Int = -1,
    @field:SerializedName("msg")
    var msg: String = "",
    @field:SerializedName("data")
    var data: T? = null
) {
    fun isSuccess(): Boolean = code == 0
}
