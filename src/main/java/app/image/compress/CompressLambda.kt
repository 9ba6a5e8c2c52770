/*
 * Coroutine body of the compress action: it picks a source bitmap, compresses it to a target byte
 * size, then shows the result or a failure toast.
 */
package app.image.compress

import android.graphics.BitmapFactory
import app.base.showLoading
import app.observer.makeVisible
import app.util2.CommonUtils
import app.util2.compressToFileTask
import app.util2.decodeScaled
import app.util2.showToast
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.compress.CompressImageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Compresses the chosen image to compressLevel percent of its original byte size, shows the
 * result and its size, and offers to save it.
 */
class CompressLambda(private val activity: CompressImageActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // With no chosen image it returns before loading is shown, so there is nothing left to
        // dismiss.
        val uri = viewModel.imageUri ?: return
        activity.showLoading()
        // The bitmap the activity already holds is reused, and the uri is decoded only when that
        // is null. A failed decode leaves file null and leads to the failure toast.
        val source = activity.originalBitmap ?: decodeScaled(uri)
        // Target bytes are originalSize × compressLevel / 100. For example, 2,000,000 bytes at
        // level 30 gives 600000f.
        val file = source?.let { compressToFileTask(it, activity.originalSize * viewModel.compressLevel / 100f, 3000) }
        if (file != null) {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.path) }
            // InitBitmapLambda reads this path back to restore the result on a re-created screen.
            viewModel.imagePath = file.path
            activity.compressedBitmap = bitmap
            activity.binding.ivImage.setImage(ImageSource.bitmap(bitmap))
            activity.binding.btnSave.makeVisible()
            CompressImageActivity.updateSizeLabel(activity, file.length())
        } else {
            CommonUtils.getString(R.string.compress_failed, null, 2).showToast()
        }
        // Reached on both the success and the failure path, so loading always ends after it has
        // started.
        activity.dismissLoading()
    }
}
