package app.tool.home

import app.history.DatabaseHolder
import com.pelnerix.etool.base.data.entity.ToolInfo
import kotlinx.coroutines.delay

suspend fun historyRefreshCoroutine(info: ToolInfo, viewModel: ToolsViewModel) {
    DatabaseHolder.getDatabase().toolHistoryDao().deleteById(info.id)
    viewModel.historyAdapter.remove(info)
    // Waits half a second after removing the item, likely so the removal settles before the
    // remaining tools are counted.
    delay(500)
    val history = viewModel.historyAdapter.getList().filterIsInstance<ToolInfo>()
    // The delete entry needs at least three tools; the title is dropped only once no tool remains.
    if (history.size < 3) {
        viewModel.historyAdapter.remove(viewModel.historyDeleteText)
        val history1 = viewModel.historyAdapter.getList().filterIsInstance<ToolInfo>()
        if (history1.isEmpty()) {
            viewModel.historyAdapter.remove(viewModel.historyText)
        }
    }
}
