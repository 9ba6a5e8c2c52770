package com.pelnerix.etool.base.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import list.entity.EntityBase

/**
 * 工具分类
 * @property name 分类名字
 * @property tools 该分类下的工具
 */
@Keep
data class ToolList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("tools")
    val tools: List<ToolInfo>,
    //分类颜色
    @SerializedName("color")
    val color: String,
    @SerializedName("isExpand")
    var isExpand: Boolean = true,
) : EntityBase()
