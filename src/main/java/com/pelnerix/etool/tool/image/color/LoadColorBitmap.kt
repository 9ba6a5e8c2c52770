/*
 * Decodes the image at a Uri into a scaled bitmap and shows it in the activity's zoomable view,
 * with a loading indicator shown during the suspending call.
 */
package com.pelnerix.etool.tool.image.color

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import app.observer.ViewUtils
import app.base.showLoading
import app.util2.decodeScaled

class LoadColorBitmap(
    val activity: ImageColorActivity,
    val uri: Uri
) {
    suspend fun invoke() {
        activity.showLoading()
        decodeScaled(uri)?.let {
            activity.bitmap = it
            ViewUtils.makeVisible(activity.binding.btnTranspose)
            ViewUtils.makeGone(activity.binding.btnSave)
            activity.binding.imageView.setImage(ImageSource.bitmap(it))
            // scale type 1: center inside
            activity.binding.imageView.setMinimumScaleType(1)
        }
        // Reached even when decoding returns null, so a failed load still hides the indicator.
        activity.dismissLoading()
    }
}
