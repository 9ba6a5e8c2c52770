/*
 * Coroutine body that writes the grey bitmap to the album as JPEG off the main thread and then
 * toasts the outcome.
 */
package app.imagegray

import android.graphics.Bitmap
import app.base.showLoading
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.gray.ImageGrayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Saves the activity's grey bitmap to the album, then tells the user how it went. */
class SaveImageCoroutine(private val activity: ImageGrayActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a grey bitmap it returns before any loading appears.
        val bitmap = activity.grayBitmap ?: return
        activity.showLoading()
        // saveBitmap reports success as a boolean, and that value alone picks the toast below.
        val saved = withContext(Dispatchers.IO) { MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG) }
        // Loading is dismissed on both outcomes, before the message appears.
        activity.dismissLoading()
        if (saved) {
            activity.getString(R.string.save_to_album).showToast()
        } else {
            CommonUtils.getString(R.string.save_failed, null, 2).showToast()
        }
    }
}
