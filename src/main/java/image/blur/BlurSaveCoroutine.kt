/*
 * Writes a bitmap to the album as JPEG on the IO dispatcher, then reports the result with a toast.
 */
package image.blur

import android.graphics.Bitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.tool.image.blur.ImageBlurActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 保存到相册
suspend fun blurSaveCoroutine(activity: ImageBlurActivity, bitmap: Bitmap) {
    val savedSuccessful = withContext(Dispatchers.IO) { MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG) }
    // Only dismisses the loading indicator and never shows it. It is dismissed before either toast
    // appears.
    activity.dismissLoading()
    if (savedSuccessful) {
        activity.getString(com.pelnerix.etool.R.string.save_to_album).showToast()
    } else {
        val message = CommonUtils.getString(com.pelnerix.etool.R.string.save_failed, null, 2)
        if (message.isNotEmpty()) message.showToast()
    }
}
