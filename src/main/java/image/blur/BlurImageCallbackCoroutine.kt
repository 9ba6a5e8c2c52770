/*
 * Decodes the picked image, shows it in the subsampling view and reveals the save button and
 * radius controls, or shows a toast if decoding fails. The loading indicator is shown first and
 * dismissed after either branch.
 */
package image.blur

import app.base.showLoading
import android.net.Uri
import app.observer.makeVisible
import app.util2.CommonUtils
import app.util2.decodeScaled
import app.util2.showToast
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.tool.image.blur.ImageBlurActivity

/**
 * 处理用户选中的图片，通过 subsampling-scale-image-view（SSIV）显示该图片
 *
 * @param uri Uri
 */
suspend fun blurImageCallbackCoroutine(activity: ImageBlurActivity, uri: Uri) {
    activity.showLoading()
    val originalBitmap = decodeScaled(uri)
    if (originalBitmap != null) {
        activity.originalBitmap = decodeScaled(uri)
        // blurBitmap starts out as the same decoded bitmap that the view displays.
        activity.blurBitmap = originalBitmap
        // 将图片显示到 SSIV
        activity.binding.ivImage.setImage(ImageSource.bitmap(originalBitmap))
        activity.binding.ivImage.setMinimumScaleType(1)
        // 显示保存按钮和控制模糊半径所需的控件
        activity.binding.btnSaveImage.makeVisible()
        activity.binding.layoutSetRadius.makeVisible()
    } else {
        val message = CommonUtils.getString(com.pelnerix.etool.R.string.choose_image_failed, null, 2)
        if (message.isNotEmpty()) message.showToast()
    }
    activity.dismissLoading()
}
