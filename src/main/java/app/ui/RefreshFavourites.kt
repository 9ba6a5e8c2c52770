/*
 * Coroutine body that rebuilds the favourites view model from storage. Database rows are resolved
 * to ToolInfo through ToolManager, and the same list is then pushed into the backing list and both
 * selections.
 */
package app.ui

import app.history.DatabaseHolder
import com.pelnerix.etool.base.data.entity.ToolInfo
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the favourites from the database into [viewModel]: the stored list and both shown
 * lists. Favourites whose tool is unknown are skipped.
 */
class RefreshFavourites(
    private val viewModel: FavouriteViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tools = mutableListOf<ToolInfo>()
        for (favourite in DatabaseHolder.getDatabase().favouriteDao().getAll()) {
            // A favourite whose id no longer resolves is skipped.
            val tool = ToolManager.getToolById(favourite.id) ?: continue
            tools.add(tool)
        }
        // Clearing and refilling keeps the same list object, so anything holding favourites sees
        // the new contents.
        viewModel.favourites.clear()
        viewModel.favourites.addAll(tools)
        viewModel.favouriteSelection.setItems(tools)
        viewModel.pinnedSelection.setItems(tools)
    }
}
