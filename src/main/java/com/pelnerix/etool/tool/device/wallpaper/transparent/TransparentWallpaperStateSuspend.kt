/*
 * Marks the favourite button selected when the favourites table has a row for this page's id, and
 * otherwise leaves it unchanged.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent

import app.history.DatabaseHolder

suspend fun TransparentWallpaperActivity.markFavouriteSelected() {
    DatabaseHolder.getDatabase().favouriteDao()
        .getById(pageId)
        ?.let {
            binding.value.btnFavourite.isSelected = true
        }
}
