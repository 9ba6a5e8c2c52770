package app.imageround

import android.graphics.Bitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.ToastShowJob
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.round.ImageRoundActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SaveImageCoroutine {

    suspend fun saveImage(activity: ImageRoundActivity, bitmap: Bitmap) {
        val saved = withContext(Dispatchers.IO) {
            MediaSaver.saveBitmap(bitmap, Bitmap.CompressFormat.PNG)
        }
        activity.dismissLoading()
        if (saved) {
            val msg = activity.getString(R.string.save_to_album)
            ActivityTracker.currentActivity()?.let { it.launch(Dispatchers.Main, block = ToastShowJob(it, msg)) }
        } else {
            val msg = CommonUtils.getString(R.string.save_failed)
            if (msg.isNotEmpty()) ActivityTracker.currentActivity()?.let { it.launch(Dispatchers.Main, block = ToastShowJob(it, msg)) }
        }
    }
}
