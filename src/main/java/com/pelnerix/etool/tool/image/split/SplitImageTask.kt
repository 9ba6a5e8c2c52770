/*
 * Runs one split-and-save pass for ImageSplitActivity. It decodes the chosen image, cuts it into
 * tiles on the IO dispatcher and saves each tile. It reports one success or failure toast for the
 * whole grid.
 */
package com.pelnerix.etool.tool.image.split

import android.graphics.Bitmap
import app.base.showLoading
import app.util2.MediaSaver
import app.util2.decodeScaled
import app.util2.showToast
import com.pelnerix.etool.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cuts the activity's image into [rows] × [columns] tiles, the grid the SplitImageView draws (each
 * count held to 1..9), saves every tile to the album, left to right and top to bottom, and toasts
 * the outcome.
 */
class SplitImageTask(
    private val activity: ImageSplitActivity,
    private val rows: Int,
    private val columns: Int
) {
    suspend fun run() {
        // With no image chosen, returns before the loading indicator is shown.
        val uri = activity.imageUri ?: return
        activity.showLoading()
        val bitmap = uri.decodeScaled()
        // A failed decode short-circuits to false, so the failure toast shows without any tiles
        // being cut.
        val saved = bitmap != null && withContext(Dispatchers.IO) {
            val rowCount = rows.coerceIn(1, 9)
            val columnCount = columns.coerceIn(1, 9)
            // Integer division drops the remainder: 1000 px over 3 columns gives 333 px tiles, and
            // the last 1 px column is never saved.
            val tileWidth = bitmap.width / columnCount
            val tileHeight = bitmap.height / rowCount
            var all = true
            for (row in 0 until rowCount) {
                for (column in 0 until columnCount) {
                    val tile = Bitmap.createBitmap(bitmap, column * tileWidth, row * tileHeight, tileWidth, tileHeight)
                    // The save call comes before && all, so every tile is still written after an
                    // earlier tile failed.
                    all = MediaSaver.Instance.saveBitmap(tile, Bitmap.CompressFormat.JPEG) && all
                }
            }
            all
        }
        activity.dismissLoading()
        showToast(if (saved) R.string.save_to_album else R.string.save_failed)
    }
}
