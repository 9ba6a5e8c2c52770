package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * oss凭证信息返回实体
 */
@Keep
data class OSSTicketResponse(
    @field:SerializedName(value = "SecurityToken")
    var SecurityToken: String,

    @field:SerializedName(value = "AccessKeyId")
    var AccessKeyId: String,

    @field:SerializedName(value = "AccessKeySecret")
    var AccessKeySecret: String
) : Serializable
