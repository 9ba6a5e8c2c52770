/*
 * Saves the bitmap as a JPEG through MediaSaver on the IO dispatcher while a loading dialog is
 * shown. It then toasts the outcome on the currently tracked activity.
 */
package app.dialog

import app.base.showLoading
import android.graphics.Bitmap
import app.util2.MediaSaver
import app.util2.showToast
import app.util2.getString
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun IconSaveCoroutine(appInfoDialog: AppInfoDialog, bitmap: Bitmap) {
    appInfoDialog.context.showLoading(false)

    val result = withContext(Dispatchers.IO) {
        MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG)
    }

    if (result) {
        appInfoDialog.dismiss()
        val text = appInfoDialog.getString(R.string.save_to_album)
        ActivityTracker.currentBaseActivity()?.let { activity ->
            activity.launch(Dispatchers.Main) {
                activity.showToast(text)
            }
        }
    } else {
        // On failure the dialog stays open, and no toast appears if the text is empty or no
        // activity is tracked.
        val text = getString(R.string.get_icon_failed)
        if (text.isNotEmpty()) {
            ActivityTracker.currentBaseActivity()?.let { activity ->
                activity.launch(Dispatchers.Main) {
                    activity.showToast(text)
                }
            }
        }
    }
    // The loading dialog is hidden in both branches, after the toast coroutine has been launched.
    appInfoDialog.context.dismissLoading()
}
