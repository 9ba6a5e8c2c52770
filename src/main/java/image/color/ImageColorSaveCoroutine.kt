/*
 * Shows loading, saves the activity's current bitmap as JPEG on the IO dispatcher, then dismisses
 * loading and toasts the result.
 */
package image.color

import app.base.showLoading
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.color.ImageColorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageColorSaveCoroutine(activity: ImageColorActivity) {
    activity.showLoading()
    // transposeDisplayCoroutine overwrites activity.bitmap with the loaded image, which is null if
    // loading failed.
    val saved = withContext(Dispatchers.IO) {
        // Throws if bitmap is null.
        MediaSaver.Instance.saveBitmap(activity.bitmap!!, android.graphics.Bitmap.CompressFormat.JPEG)
    }
    activity.dismissLoading()
    activity.getString(if (saved) R.string.save_to_album else R.string.save_failed).showToast()
}
