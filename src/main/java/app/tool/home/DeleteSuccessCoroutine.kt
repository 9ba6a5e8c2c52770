/*
 * Deletes every stored tool-history row, empties the history list held by the view model, and then
 * shows a delete-success toast on the main dispatcher; the class wraps this work as a suspend
 * lambda that can be passed to a launch call.
 */
package app.tool.home

import app.history.DatabaseHolder
import app.util2.ToastShowJob
import app.util2.getString
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun deleteSuccessCoroutine(fragment: ToolFragment) {
    val database = DatabaseHolder.getDatabase()
    val toolHistoryDao = database.toolHistoryDao()
    toolHistoryDao.deleteAll()
    // The database delete has finished before the list is cleared, because the calls run one after
    // the other in this suspend function.
    fragment.toolViewModel.run { historyAdapter.clear() }
    val msg = getString(R.string.delete_success)
    // No toast is shown when the string resolves to empty, and the ?. call skips the launch when
    // no current activity is tracked.
    if (msg.isNotEmpty()) {
        val activity = ActivityTracker.currentBaseActivity()
        activity?.launch(Dispatchers.Main, block = ToastShowJob(activity, msg, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Coroutine body that runs [deleteSuccessCoroutine]; Java callers launch it. */
class DeleteSuccessCoroutine(
    private val fragment: ToolFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the constructor's completion is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteSuccessCoroutine(fragment)
}
