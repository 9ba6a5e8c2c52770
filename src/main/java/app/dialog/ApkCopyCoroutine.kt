/*
 * Copies the app's APK to a file named after the app on the IO dispatcher while a loading dialog
 * is shown. It then toasts the result on the currently tracked activity, and the info dialog
 * closes only on success.
 */
package app.dialog

import app.base.showLoading
import app.util2.SaveFileContinuation
import app.util2.showToast
import app.util2.getString
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ApkCopyCoroutine(appInfoDialog: AppInfoDialog) {
    // 显示进度弹窗
    appInfoDialog.context.showLoading(false)

    // 待复制的 APK 文件
    val apkFile = File(appInfoDialog.appInfo.apkPath)
    val fileName = "${appInfoDialog.appInfo.name}.apk"

    // 复制文件，返回是否成功
    val result = withContext(Dispatchers.IO) {
        // The continuation result is cast to Boolean, so any other return type throws.
        SaveFileContinuation(fileName, apkFile, null).invokeSuspend(Unit) as Boolean
    }
    // Holds the loading dialog for 500 ms after the copy finishes.
    delay(500)
    appInfoDialog.context.dismissLoading()

    if (result) {
        appInfoDialog.dismiss()
        val text = appInfoDialog.getString(R.string.copy_apk_success)
        ActivityTracker.currentBaseActivity()?.let { activity ->
            activity.launch(Dispatchers.Main) {
                activity.showToast(text)
            }
        }
    } else {
        // On failure the dialog stays open, and the toast is skipped when the text is empty.
        val text = getString(R.string.copy_apk_failed)
        if (text.isNotEmpty()) {
            ActivityTracker.currentBaseActivity()?.let { activity ->
                activity.launch(Dispatchers.Main) {
                    activity.showToast(text)
                }
            }
        }
    }
}
