/*
 * Copies the APK into the cache on the IO dispatcher and opens a share chooser for the resulting
 * URI with the APK MIME type. It then hides the loading dialog and closes the info dialog.
 */
package app.dialog

import app.base.showLoading
import android.content.Intent
import app.logging.ETool
import app.util2.FileUriUtilKt.copyToCache
import com.pelnerix.etool.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ApkShareCoroutine(appInfoDialog: AppInfoDialog, apkFilePath: String) {
    // 显示进度弹窗
    appInfoDialog.context.showLoading()

    val uri = withContext(Dispatchers.IO) {
        copyToCache(apkFilePath, appInfoDialog.appInfo.name)
    }

    // 调起分享器
    appInfoDialog.requireContext().apply {
        try {
            Intent(Intent.ACTION_SEND).apply {
                type = "application/vnd.android.package-archive"
                putExtra(Intent.EXTRA_STREAM, uri)
            }.also { intent ->
                val shareIntent = Intent.createChooser(intent, app.util2.getString(R.string.share_to))
                startActivity(shareIntent)
            }
        } catch (e: Exception) {
            // Failures to start the chooser are only logged, so the loading dialog is still hidden
            // and the dialog still closed.
            ETool.logError(e)
        }
    }

    delay(300)
    appInfoDialog.context.dismissLoading()

    appInfoDialog.dismiss()
}
