/*
 * Decodes the picked image into a scaled bitmap. On success it stores the URI on the split
 * activity, reveals the split button and the row and column controls, and shows the bitmap fitted
 * inside the zoomable view. On failure it shows a toast instead. The loading indicator is shown
 * before decoding and dismissed after either branch.
 */
package com.pelnerix.etool.tool.image.split

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import app.observer.makeVisible
import app.util2.CommonUtils
import app.base.showLoading
import app.util2.decodeScaled
import app.util2.showToast

suspend fun loadSplitImage(activity: ImageSplitActivity, imageUri: Uri) {
    activity.showLoading()
    val bitmap = imageUri.decodeScaled()

    if (bitmap != null) {
        activity.imageUri = imageUri
        activity.binding.btnSplit.makeVisible()
        activity.binding.layoutRow.makeVisible()
        activity.binding.layoutColumn.makeVisible()

        activity.binding.ivImage.setImage(ImageSource.bitmap(bitmap))
        activity.binding.ivImage.setMinimumScaleType(
            SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE
        )

        activity.binding.ivImage.requestLayout()
    } else {
        CommonUtils.getString(R.string.choose_image_failed).apply {
            // the toast goes to whichever activity is currently in front
            if (isNotEmpty())
                // The ?. call skips the toast when the tracker has no current activity, and an
                // empty string also shows nothing.
                ActivityTracker.currentBaseActivity()?.showToast(this)
        }
    }
    activity.dismissLoading()
}
