/*
 * Renders the text editor content of Text2ImageActivity as an ARGB_8888 bitmap and saves it as
 * JPEG through MediaSaver on the IO dispatcher. It then dismisses the loading indicator and shows
 * a success or failure toast on the main thread of whichever activity ActivityTracker reports as
 * current.
 */
package app.image

import android.graphics.Bitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import app.util2.ToastShowJob
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun Text2ImageActivity.SaveImageCoroutine() {
    val bitmap = binding.etContent.toBitmap(Bitmap.Config.ARGB_8888)
    val saveSuccess = withContext(Dispatchers.IO) {
        MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG)
    }
    // Waits half a second after the save returns before dismissing the loading indicator.
    delay(500)
    dismissLoading()
    if (saveSuccess) {
        val msg = getString(R.string.save_to_album)
        ActivityTracker.currentBaseActivity()?.let { activity ->
            activity.launch(Dispatchers.Main) {
                ToastShowJob(activity, msg, null).invokeSuspend(Unit)
            }
        }
    } else {
        val msg = CommonUtils.getString(R.string.save_failed)
        if (msg.isNotEmpty()) {
            // With no tracked activity no toast appears; only this failure branch also skips the
            // toast when the string resolves empty.
            ActivityTracker.currentBaseActivity()?.let { activity ->
                activity.launch(Dispatchers.Main) {
                    ToastShowJob(activity, msg, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
