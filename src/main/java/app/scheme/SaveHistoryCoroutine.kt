/*
 * Puts a scheme at the top of the in-memory list when no SchemeHistory there has the same scheme,
 * then inserts it into the database either way.
 */
package app.scheme

import app.history.DatabaseHolder
import app.history.SchemeHistory
import com.pelnerix.etool.tool.develop.scheme.OpenSchemeActivity

suspend fun OpenSchemeActivity.SaveHistoryCoroutine(scheme: String) {
    // 列表中还没有该地址时插入到最前面
    if (viewModel.settings.find { it is SchemeHistory && it.scheme == scheme } == null) {
        viewModel.settings.addAt(
            0, SchemeHistory(scheme, 0)
        )
    }
    DatabaseHolder.getDatabase().schemeHistoryDao()
        .insert(SchemeHistory(scheme, 0))
}
