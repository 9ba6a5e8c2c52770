/*
 * Decodes a picked image at reduced size for the gray screen and shows it in the zoomable result
 * view, with the loading indicator shown before decoding and dismissed afterwards.
 */
package com.pelnerix.etool.tool.image.gray

import app.base.showLoading
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.observer.makeGone
import app.observer.makeVisible
import app.util2.decodeScaled

internal suspend fun loadGrayImage(activity: ImageGrayActivity, imageUri: Uri): Unit = activity.run {
    showLoading()
    val bitmap1 = decodeScaled(imageUri)
    // A null decode leaves imageUri, grayBitmap and the views as they were, and no message is
    // shown.
    if (bitmap1 != null) {
        this.imageUri = imageUri
        grayBitmap = bitmap1
        binding.btnTranspose.makeVisible()
        binding.btnSave.makeGone()
        binding.ivResult.setImage(ImageSource.bitmap(bitmap1))
        // Center-inside as the minimum scale lets the whole bitmap fit in the view when fully
        // zoomed out.
        binding.ivResult.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
    }
    dismissLoading()
}
