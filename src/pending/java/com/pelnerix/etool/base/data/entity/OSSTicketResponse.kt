package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import java.io.Serializable
import z4.b_2

/**
 * oss凭证信息返回实体
 */
@Keep
data class OSSTicketResponse(
    @field:b_2(value = "SecurityToken")
    var SecurityToken: String,

    @field:b_2(value = "AccessKeyId")
    var AccessKeyId: String,

    @field:b_2(value = "AccessKeySecret")
    var AccessKeySecret: String
) : Serializable
