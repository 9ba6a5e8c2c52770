package app.tool.home

import app.history.FavouriteDao
import app.layout.ToolItemBinding
import com.pelnerix.etool.base.data.entity.ToolInfo

suspend fun itemSelectedCoroutine(toolRepository: FavouriteDao, info: ToolInfo, binding: ToolItemBinding) {
    // A tool counts as favourite exactly when a record with its id exists; a null lookup clears
    // the star.
    val fav = toolRepository.getById(info.id)
    val isSelected = fav != null
    binding.ivFavourite.isSelected = isSelected
}
