/*
 * Decodes a picked image at reduced size for the reverse screen and shows it in the zoomable
 * result view, with the loading indicator shown before decoding and dismissed afterwards.
 */
package com.pelnerix.etool.tool.image.reverse

import app.base.showLoading
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.observer.makeGone
import app.observer.makeVisible
import app.util2.decodeScaled

internal suspend fun loadReverseImage(activity: TordeVexActivity, imageUri: Uri): Unit = activity.run {
    showLoading()
    val bitmap = decodeScaled(imageUri)
    // A null decode leaves selectedUri, resultBitmap and the views untouched, and no message is
    // shown.
    if (bitmap != null) {
        selectedUri = imageUri
        resultBitmap = bitmap
        binding.btnTranspose.makeVisible()
        binding.btnSave.makeGone()
        binding.ivResult.setImage(ImageSource.bitmap(bitmap))
        // Center-inside as the minimum scale keeps the whole bitmap visible at the smallest zoom.
        binding.ivResult.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
    }
    dismissLoading()
}
