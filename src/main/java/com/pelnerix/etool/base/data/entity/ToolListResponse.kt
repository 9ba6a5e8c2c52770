package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * api/tools 返回的工具分类
 * @property toolList 工具分类列表
 */
@Keep
data class ToolListResponse(
    @SerializedName("tool_list")
    val toolList: List<ToolList>,
)
