/*
 * Removes one tool from history, both the stored row and the list entry, and then trims the list's
 * markers after a 500 ms pause. Below three tools, the delete item is dropped, and with none left
 * the title is dropped too. These thresholds match those refreshToolHistoryCoroutine uses when it
 * inserts the markers.
 */
package app.tool.home

import app.history.DatabaseHolder
import com.pelnerix.etool.base.data.entity.ToolInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun historyRefreshCoroutine(info: ToolInfo, viewModel: ToolsViewModel) {
    DatabaseHolder.getDatabase().toolHistoryDao().deleteById(info.id)
    viewModel.historyAdapter.removeItem(info)
    delay(500)
    // Only ToolInfo rows are counted, so the title and delete markers are left out of the size.
    val history = viewModel.historyAdapter.getItems().filterIsInstance<ToolInfo>()
    // Example: with three tools, deleting one leaves two, so the delete item goes but the title
    // stays; deleting the last one also removes the title.
    if (history.size < 3) {
        viewModel.historyAdapter.removeItem(viewModel.historyDeleteText)
        val history1 = viewModel.historyAdapter.getItems().filterIsInstance<ToolInfo>()
        if (history1.isEmpty()) {
            viewModel.historyAdapter.removeItem(viewModel.historyText)
        }
    }
}

/** Coroutine body that runs [historyRefreshCoroutine]; Java callers launch it. */
class HistoryRefreshCoroutine(
    private val info: ToolInfo,
    private val viewModel: ToolsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the work uses only the captured tool and view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = historyRefreshCoroutine(info, viewModel)
}
