/*
 * Saves the given bitmap as JPEG through MediaSaver and returns whether that succeeded.
 */
package imagesign

import android.graphics.Bitmap
import app.util2.MediaSaver

class SaveResultLambda(private val bitmap: Bitmap) {
    fun run(): Boolean {
        return MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG)
    }
}
