/*
 * Decodes the image behind a Uri into a scaled bitmap while a loading indicator shows. On success
 * it hands the bitmap to the activity's zoomable image view and shows the flow button; on failure
 * it shows a toast. The indicator is dismissed either way.
 */
package app.colorpicker

import android.graphics.Bitmap
import android.net.Uri
import app.base.showLoading
import app.observer.makeVisible
import app.util2.decodeScaled
import app.util2.toastString
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.colorpicker.ImageColorPickerActivity

suspend fun ImageLoadCoroutine(activity: ImageColorPickerActivity, uri: Uri) {
    activity.showLoading()
    val bitmap: Bitmap? = decodeScaled(uri)
    if (bitmap != null) {
        activity.binding.imageView.setImage(ImageSource.bitmap(bitmap))
        activity.binding.imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        // Queued on the view's message queue, so the pixel bitmap is set after the setImage call
        // above.
        activity.binding.imageView.post {
            activity.binding.imageView.setBitmap(
                bitmap
            )
            activity.binding.imageView.notifyPixelChanged()
        }
        activity.binding.flowBtn.makeVisible()
    } else {
        R.string.choose_image_failed.toastString()
    }
    activity.dismissLoading()
}
