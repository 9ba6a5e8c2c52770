/*
 * Enables and shows the save button, loads the image at the given path and displays it if loading
 * succeeds.
 */
package image.color

import android.graphics.Bitmap
import app.observer.makeVisible
import app.util2.preloadImage
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.tool.image.color.ImageColorActivity

suspend fun transposeDisplayCoroutine(activity: ImageColorActivity, imagePath: String) {
    activity.binding.btnSave.isEnabled = true
    activity.binding.btnSave.makeVisible()
    // 加载上传的图片
    val uploadedImage: Bitmap? = preloadImage(activity, imagePath)
    uploadedImage?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
        activity.binding.imageView.setMinimumScaleType(1)
    }
    // Assigned even when null, so a failed load clears activity.bitmap.
    activity.bitmap = uploadedImage
}
