/*
 * Writes a bitmap on the IO dispatcher. Afterwards it dismisses the loading indicator and shows a
 * toast for success or failure.
 */
package imagesign

import android.graphics.Bitmap
import app.util2.UIUtil
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.sign.ImageSignActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveLambda(private val activity: ImageSignActivity, private val bitmap: Bitmap) {

    suspend fun run() {
        // Suspends until the write finishes, so the indicator stays up for the whole save.
        val success = withContext(Dispatchers.IO) { SaveResultLambda(bitmap).run() }
        activity.dismissLoading()
        if (success) {
            UIUtil.showToast(activity.getString(R.string.save_to_album))
        } else {
            UIUtil.showToast(R.string.save_failed)
        }
    }
}
