/*
 * A () -> Unit callback that launches in the activity's scope and writes the bitmap as JPEG on the
 * IO dispatcher. Back in the activity's context it closes the loading dialog and toasts the
 * outcome.
 */
package imagecompress

import android.graphics.Bitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.compress.CompressImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Permission granted: saves the compressed bitmap to the album. */
class CompressSaveHandler(private val activity: CompressImageActivity, private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        activity.launch {
            // The file write runs off the main thread, and saveBitmap reports success as a
            // Boolean.
            val saved = withContext(Dispatchers.IO) { MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG) }
            // The dialog is closed whether or not saving succeeded.
            activity.dismissLoading()
            if (saved) {
                activity.getString(R.string.save_to_album).showToast()
            } else {
                CommonUtils.getString(R.string.save_failed, null, 2).showToast()
            }
        }
    }
}
