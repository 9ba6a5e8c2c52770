/*
 * Replaces the settings list contents with every scheme history row from the database.
 */
package app.scheme

import app.history.DatabaseHolder

suspend fun ToolStateViewModel.LoadHistoryCoroutine() {
    // 清空现有地址
    settings.clear()
    val items = DatabaseHolder.getDatabase().schemeHistoryDao().getAll()
    settings.setItems(items)
}
