/*
 * An abstract paged data source that keeps a page cursor and a footer item whose integer state
 * shows load progress. Subclasses supply loadPage. refresh passes its result to proceed, which
 * updates the cursor index, waits briefly, then replaces or appends items and moves the footer
 * state. The footer is only updated for load-more calls, never for refreshes. initJob clears the
 * items when a scope exists and is cancelled when the first result reaches proceed.
 */
package datasource

import app.pages.PageAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import list.entity.LoadEntity

abstract class LoadableDataSource<Cursor> @JvmOverloads constructor(
    scope: CoroutineScope? = null
) : BaseDataSource(scope) {

    /**
     * Created on first access; each successful result overwrites its index.
     */
    val cursorHolder: PageCursor<Cursor> by lazy { PageCursor<Cursor>() }
    val footer = LoadEntity(6)
    var loadJob: Job? = null
    var restoreJob: Job? = null
    var delayMillis = 300L
    /**
     * Started during construction when a scope is present; proceed cancels it if it has not
     * finished.
     */
    var initJob: Job? = this.scope?.launch {
        replaceItems(emptyList())
    }

    final override fun attach(adapter: PageAdapter) {
        this.adapter = adapter
        this.helper = AdapterHelper(adapter)
        // The hasFooter check keeps repeated attach calls from adding the footer twice.
        if (!hasFooter(footer)) {
            addFooter(footer, -1)
        }
    }

    // Ready when no job is running and the footer is in state 6, 1 or 4
    fun isReady(): Boolean {
        if (loadJob?.isActive == true) {
            return false
        }
        if (restoreJob?.isActive == true) {
            return false
        }
        val s = footer.state
        return s == 6 || s == 1 || s == 4
    }

    open fun setState(state: Int) {
        footer.state = state
        notifyFooterChanged(footer, null)
    }

    fun updateState(isRefresh: Boolean, state: Int) {
        // Refreshes never touch the footer, so the calls in refresh that pass true change nothing.
        if (!isRefresh) {
            setState(state)
        }
    }

    open suspend fun refresh() {
        updateState(true, 1)
        updateState(true, 2)
        proceed(true, loadPage())
        // loadJob is cleared only after the whole refresh, including the delay in proceed, has
        // finished.
        loadJob = null
    }

    suspend fun proceed(isRefresh: Boolean, result: PagingResult<Cursor>) {
        initJob?.cancel()
        when (result) {
            is PagingResult.Success -> {
                L.i(
                    buildString {
                        append(if (isRefresh) "刷新成功\n" else "加载更多成功\n")
                        append("index=${cursorHolder.index}\n")
                        append("size=${result.items.size}\n")
                        append("result=${result.items}")
                    }
                )
                // Example: a success with index 3 and no items sets the index to 3. On load-more
                // it also sets the footer to 5; on refresh nothing else changes and the old items
                // stay.
                cursorHolder.index = result.index
                if (result.items.isEmpty()) {
                    updateState(isRefresh, 5)
                } else {
                    updateState(isRefresh, 3)
                    // The delay keeps state 3 showing for delayMillis, 300 ms by default, before
                    // the items change.
                    delay(delayMillis)
                    if (isRefresh) {
                        replaceItems(result.items)
                    } else {
                        addItems(result.items)
                    }
                    updateState(isRefresh, 6)
                }
            }

            is PagingResult.Error -> {
                // A failed load-more leaves the footer at 4, which isReady still counts as ready.
                updateState(isRefresh, 4)
                L.e(result.e)
                if (isRefresh) {
                    updateState(isRefresh, 6)
                }
            }

            else -> {
                // Any other result type only moves the footer through 3 back to 6 and leaves the
                // items and cursor unchanged.
                updateState(isRefresh, 3)
                delay(delayMillis)
                updateState(isRefresh, 6)
            }
        }
    }

    /**
     * The default argument is the shared cursorHolder, so callers can omit the cursor.
     */
    abstract suspend fun loadPage(cursor: PageCursor<Cursor> = cursorHolder): PagingResult<Cursor>
}
