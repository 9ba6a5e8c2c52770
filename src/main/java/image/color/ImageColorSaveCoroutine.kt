package image.color

import app.base.showLoading
import app.util2.MediaSaver
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.color.ImageColorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageColorSaveCoroutine(activity: ImageColorActivity) {
    activity.showLoading()
    withContext(Dispatchers.IO) {
        // Throws if bitmap is null; the save result is ignored, so the success toast always shows.
        MediaSaver.Instance.saveBitmap(activity.bitmap!!, android.graphics.Bitmap.CompressFormat.JPEG)
    }
    activity.dismissLoading()
    activity.getString(R.string.save_to_album).showToast()
}
