/*
 * Saves the activity's spliced result bitmap as JPEG on the IO dispatcher while a loading
 * indicator shows, then reports success or failure with a toast on the current tracked activity.
 */
package app.splicing

import android.graphics.Bitmap
import app.base.showLoading
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.splicing.ImageSplicingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSplicedImageCoroutine(private val activity: ImageSplicingActivity) {

    suspend fun save() {
        activity.showLoading()
        val saved = withContext(Dispatchers.IO) {
            // resultBitmap must already be set by splicing, otherwise the !! throws.
            MediaSaver.Instance.saveBitmap(activity.resultBitmap!!, Bitmap.CompressFormat.JPEG)
        }
        activity.dismissLoading()
        ActivityTracker.currentBaseActivity()?.showToast(activity.getString(if (saved) R.string.save_to_album else R.string.save_failed))
    }
}
