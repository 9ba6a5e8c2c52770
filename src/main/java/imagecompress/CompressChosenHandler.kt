/*
 * Runs when the user picks an image, inside the activity's scope. It decodes a scaled bitmap and
 * stores it as the new original. It then counts the file's bytes off the main thread and refreshes
 * the preview and the size label.
 */
package imagecompress

import android.net.Uri
import app.base.showLoading
import app.observer.makeGone
import app.util2.CommonUtils
import app.util2.decodeScaled
import app.util2.showToast
import app.util2.toInputStream
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.compress.CompressImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The picked image: kept in the view model, decoded, shown with its size. */
class CompressChosenHandler(private val activity: CompressImageActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.launch {
            activity.showLoading()
            val bitmap = decodeScaled(uri)
            if (bitmap != null) {
                activity.viewModel.imageUri = uri
                activity.originalBitmap = bitmap
                // Any earlier compressed result is dropped because it belongs to the previous
                // image.
                activity.compressedBitmap = null
                activity.originalSize = withContext(Dispatchers.IO) {
                    // The whole stream is read to count its bytes; a stream that cannot be opened
                    // gives 0.
                    uri.toInputStream()?.use { it.readBytes().size.toLong() } ?: 0L
                }
                activity.binding.ivImage.setImage(ImageSource.bitmap(bitmap))
                activity.binding.ivImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                // Save is hidden because there is no compressed output for this image yet.
                activity.binding.btnSave.makeGone()
                CompressImageActivity.updateSizeLabel(activity, activity.originalSize)
            } else {
                CommonUtils.getString(R.string.choose_image_failed, null, 2).showToast()
            }
            // Runs after both branches, so the loading dialog closes even when decoding fails.
            activity.dismissLoading()
        }
    }
}
