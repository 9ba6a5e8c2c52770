/*
 * Deletes all stored scheme history rows, then empties the view model's settings list.
 */
package app.scheme

import app.history.DatabaseHolder
import com.pelnerix.etool.tool.develop.scheme.OpenSchemeActivity

suspend fun OpenSchemeActivity.ClearHistoryCoroutine() {
    DatabaseHolder.getDatabase().schemeHistoryDao().deleteAll()
    viewModel.settings.clear()
}
