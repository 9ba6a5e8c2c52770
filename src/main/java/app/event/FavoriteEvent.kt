package app.event

import com.pelnerix.etool.base.data.entity.ToolInfo

/**
 * 收藏状态改变事件
 * @property tool 工具
 * @property favourite 是否收藏
 */
data class FavoriteEvent(
    @JvmField val tool: ToolInfo,
    @JvmField val favourite: Boolean,
)
