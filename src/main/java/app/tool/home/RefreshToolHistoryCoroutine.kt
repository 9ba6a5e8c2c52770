/*
 * Rebuilds the history list from the stored history rows, in getAll order, and adds a title at the
 * top plus a delete item at the end when the list holds enough tools.
 */
package app.tool.home

import app.history.DatabaseHolder
import com.pelnerix.etool.base.data.entity.ToolInfo
import com.pelnerix.etool.base.manager.ToolManager

suspend fun refreshToolHistoryCoroutine(viewModel: ToolsViewModel) {
    val toolHistoryDao = DatabaseHolder.getDatabase().toolHistoryDao()
    val history = toolHistoryDao.getAll()
    val list = mutableListOf<ToolInfo>()

    for (item in history) {
        // Rows whose toolId ToolManager cannot resolve are skipped.
        val info = ToolManager.getToolById(item.toolId) ?: continue
        list.add(info)
    }

    viewModel.historyAdapter.setItems(list)

    // With an empty list, no markers are added. With two tools, only the title is added. With
    // three tools, the list holds the title, the three tools and the delete item.
    if (list.isNotEmpty()) {
        // 若不包含标题，则插入到0位置
        if (!viewModel.historyAdapter.containsItem(viewModel.historyText)) {
            viewModel.historyAdapter.run { add(0, viewModel.historyText) }
        }

        // 若至少3项且不包含删除项，则插入最后
        if (list.size >= 3 && !viewModel.historyAdapter.containsItem(viewModel.historyDeleteText)) {
            viewModel.historyAdapter.run { add(contentCount(), viewModel.historyDeleteText) }
        }
    }
}
