package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * api/settings 返回的配置
 * @property privacyVersionCode 隐私政策版本
 * @property agreementVersionCode 用户协议版本
 * @property isBlackWhiteMode 1-黑白模式
 */
@Keep
data class SettingsResponse(
    @SerializedName("privacy_version_code")
    val privacyVersionCode: Int = 0,
    @SerializedName("agreement_version_code")
    val agreementVersionCode: Int = 0,
    @SerializedName("is_black_white_mode")
    val isBlackWhiteMode: Int = 0,
    @SerializedName("douyin_user_id")
    val douYinUserId: String? = null,
    @SerializedName("kuaishou_user_id")
    val kuaiShouUserId: String? = null,
    @SerializedName("bilibili_user_id")
    val bilibiliUserId: String? = null,
)
