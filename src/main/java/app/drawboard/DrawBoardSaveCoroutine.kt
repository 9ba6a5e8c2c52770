/*
 * Captures the draw board view as an ARGB_8888 bitmap on the calling thread and saves it as a PNG
 * on the IO dispatcher. After a short pause it dismisses the loading indicator and shows a toast
 * for success or failure.
 */
package app.drawboard

import androidx.core.view.drawToBitmap
import app.util2.MediaSaver
import app.util2.toastString
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DrawBoardSaveCoroutine(activity: DrawBoardActivity) {
    val bitmap: android.graphics.Bitmap =
        activity.binding.board.drawToBitmap(android.graphics.Bitmap.Config.ARGB_8888)
    val result = withContext(Dispatchers.IO) {
        MediaSaver.Instance.saveBitmap(bitmap, android.graphics.Bitmap.CompressFormat.PNG)
    }
    delay(500L)
    activity.dismissLoading()
    if (result) {
        activity.getString(R.string.save_to_album).toastString()
    } else {
        R.string.save_failed.toastString()
    }
}
