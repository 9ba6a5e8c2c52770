/*
 * Writes a bitmap to the media store as PNG on the IO dispatcher. It then returns to the caller's
 * context, dismisses the loading indicator and toasts either success or failure.
 */
package app.imageround

import app.util2.showToast
import android.graphics.Bitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.ToastShowJob
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.round.ImageRoundActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SaveImageCoroutine {

    suspend fun saveImage(activity: ImageRoundActivity, bitmap: Bitmap) {
        val saved = withContext(Dispatchers.IO) {
            MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.PNG)
        }
        activity.dismissLoading()
        if (saved) {
            val msg = activity.getString(R.string.save_to_album)
            msg.showToast()
        } else {
            // The failure toast is skipped when the looked-up text is empty.
            val msg = CommonUtils.getString(R.string.save_failed, null, 2)
            if (msg.isNotEmpty()) msg.showToast()
        }
    }
}
