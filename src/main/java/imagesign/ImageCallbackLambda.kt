/*
 * Loads a picture picked by URI into the signing screen. It shows a loading indicator and decodes
 * the URI scaled. On success it stores the bitmaps on the activity, shows the image, reveals the
 * six setting panels and redraws the sign through refreshSign. The indicator is dismissed on both
 * the failure and the success path.
 */
package imagesign

import android.net.Uri
import app.base.showLoading
import app.observer.ViewUtils
import app.util2.UIUtil
import app.util2.decodeScaled
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.sign.ImageSignActivity

class ImageCallbackLambda(private val activity: ImageSignActivity, private val uri: Uri) {

    suspend fun run() {
        activity.showLoading()
        val bitmap = uri.decodeScaled()
        // A null decode ends here, so the activity's current bitmaps and panels stay as they were.
        if (bitmap == null) {
            UIUtil.showToast(R.string.choose_image_failed)
            activity.dismissLoading()
            return
        }
        activity.sourceBitmap = uri.decodeScaled()
        activity.resultBitmap = bitmap
        activity.binding.ivImage.setImage(ImageSource.bitmap(bitmap))
        activity.binding.ivImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        ViewUtils.appearView(activity.binding.layoutSetColor)
        ViewUtils.appearView(activity.binding.layoutSetContent)
        ViewUtils.appearView(activity.binding.layoutSetTextSize)
        ViewUtils.appearView(activity.binding.layoutSetHorizontalGap)
        ViewUtils.appearView(activity.binding.layoutSetVerticalGap)
        ViewUtils.appearView(activity.binding.layoutSetRotate)
        ImageSignActivity.refreshSign(activity)
        activity.dismissLoading()
    }
}
