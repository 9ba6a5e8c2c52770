/*
 * Loads a picked image into the rounding screen. It shows a loading indicator, decodes the uri at
 * a scaled size, and on success stores the bitmaps on the activity, shows the image centred inside
 * the zoom view, reveals the save and radius controls and applies rounding. The indicator is
 * dismissed on both the failure and the success path, so it never stays up after this returns.
 */
package app.imageround

import app.util2.showToast
import app.base.showLoading
import android.net.Uri
import app.observer.makeVisible
import app.util2.CommonUtils
import app.util2.ToastShowJob
import app.util2.decodeScaled
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.round.ImageRoundActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LoadImageCoroutine {

    /**
     * Decode scaled bitmap, show in SubsamplingScaleImageView with rounded corners.
     */
    suspend fun loadImage(activity: ImageRoundActivity, uri: Uri) {
        activity.showLoading()
        val bitmap = uri.decodeScaled()
        // A null decode ends early, and the save and radius controls stay hidden; the failure
        // toast appears only when the looked-up text is non-empty.
        if (bitmap == null) {
            val msg = CommonUtils.getString(R.string.choose_image_failed, null, 2)
            if (msg.isNotEmpty()) msg.showToast()
            activity.dismissLoading()
            return
        }
        activity.originalBitmap = uri.decodeScaled()
        activity.resultBitmap = bitmap
        activity.binding.ivImage.setImage(ImageSource.bitmap(bitmap))
        activity.binding.ivImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        activity.binding.btnSaveImage.makeVisible()
        activity.binding.layoutSetRadius.makeVisible()
        ImageRoundActivity.applyRounding(activity)
        activity.dismissLoading()
    }
}
