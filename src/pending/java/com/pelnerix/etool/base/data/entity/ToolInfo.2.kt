package com.pelnerix.etool.base.data.entity

import app.history.DatabaseHolder
import app.history.Favourite
import app.history.ToolHistory
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 添加或移除收藏
 * @receiver 协程作用域
 * @param toolId 工具id
 * @param favourite 是否收藏
 */
fun CoroutineScope.setFavourite(toolId: Int, favourite: Boolean) {
    // The work runs in a new coroutine on the receiver scope, so this function returns before the
    // database is written.
    launch {
        val favouriteDao = DatabaseHolder.instance.favouriteDao()
        val tool = ToolManager.getToolById(toolId)
        if (favourite) {
            tool?.report("收藏")
            // An id of -1 is never stored as a favourite, but it is still reported when tool
            // lookup finds one.
            if (toolId != -1) {
                favouriteDao.insert(Favourite(toolId, System.currentTimeMillis()))
            }
        } else {
            tool?.report("取消收藏")
            favouriteDao.deleteById(toolId)
        }
    }
}

/**
 * 添加记录，更新使用次数
 * @param toolId 工具id
 */
suspend fun addToHistory(toolId: Int) {
    val toolHistoryDao = DatabaseHolder.instance.toolHistoryDao()
    // 获取当前工具的历史记录
    val toolHistory = toolHistoryDao.getById(toolId)
    // This is a read then write without a transaction, so two concurrent calls for one tool can
    // both see no row or the same count.
    if (toolHistory != null) {
        // 更新使用次数和创建时间
        toolHistory.useCount++
        toolHistory.createTime = System.currentTimeMillis()
        // 更新到数据库
        toolHistoryDao.update(toolHistory)
    } else {
        // 如果没有记录，创建新的记录
        val newToolHistory = ToolHistory(toolId, 1, System.currentTimeMillis())
        // 插入到数据库
        toolHistoryDao.insert(newToolHistory)
    }
}
