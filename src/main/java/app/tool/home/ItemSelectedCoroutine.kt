/*
 * Sets the favourite button's selected state by checking whether a favourite record exists for the
 * tool's id.
 */
package app.tool.home

import app.history.FavouriteDao
import app.layout.ToolItemBinding
import com.pelnerix.etool.base.data.entity.ToolInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun itemSelectedCoroutine(toolRepository: FavouriteDao, info: ToolInfo, binding: ToolItemBinding) {
    val fav = toolRepository.getById(info.id)
    // A null lookup means the tool is not a favourite, so the button is left unselected.
    val isSelected = fav != null
    binding.btnFavourite.isSelected = isSelected
}

/** Coroutine body that runs [itemSelectedCoroutine]; Java callers launch it. */
class ItemSelectedCoroutine(
    private val toolRepository: FavouriteDao,
    private val info: ToolInfo,
    private val binding: ToolItemBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the lookup for the captured tool and binding and ignores the scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = itemSelectedCoroutine(toolRepository, info, binding)
}
