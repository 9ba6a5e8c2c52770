/*
 * Suspending upload flow that shows a loading dialog, builds the log archive on the IO dispatcher
 * and names it by its MD5. It then hands the archive to uploadFile with callbacks for progress,
 * success and error. The file variable is shared by the dialog's close handler and the callbacks.
 * The success and error callbacks both delete the archive and dismiss the dialog.
 */
package com.pelnerix.etool.content.module.debug

import android.widget.TextView
import com.pelnerix.etool.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import app.logging.ETool
import app.uploader.uploadFile
import app.util2.FileUtils
import app.base.showLoading
import app.util2.showToast

internal suspend fun UploadLogActivity.uploadLog(
    scope: CoroutineScope,
    thisActivity: UploadLogActivity,
    tvLink: TextView
) {
    // This stays null until the archive is built, so closing the dialog before then cancels
    // without marking any file for deletion.
    var file: File? = null

    // 显示等待框
    showLoading(
        message = getString(R.string.uploading),
    ) {
        // 用户关闭等待框时，标记日志文件在退出时删除
        file?.deleteOnExit()
        // Cancelling the caller's scope stops the upload coroutine at its next cancellable
        // suspension, such as the withContext below.
        scope.cancel() // 中断
    }

    // 切到io线程获取日志文件
    file = withContext(Dispatchers.IO) {
        ETool.createLogArchive()
    }

    // 没有日志文件，提示并结束
    if (file?.exists() != true) {
        showToast("获取日志文件失败")
        dismissLoading()
        scope.cancel() // 中断
        return
    }

    // 计算文件的md5值作为key
    val fileNameKey = "log/${FileUtils.computeMd5(file)}.zip"

    // 进度处理
    val onProgress: (Int) -> Unit = {
        setLoadingText("上传日志中：$it%")
    }

    // 成功
    val onSuccess: (String) -> Unit = {
        file.delete()
        tvLink.text = it
        showToast("上传日志成功，点击链接即可复制下载地址")
        dismissLoading()
    }

    // 失败
    val onError: (Exception) -> Unit = { ex ->
        file.delete()
        val msg = "上传失败，cause=${ex.message}"
        showToast(msg)
        dismissLoading()
    }

    // The success callback receives the string that becomes the copyable link in tvLink.
    uploadFile(
        file = file,
        context = thisActivity,
        serverFilePath = fileNameKey,
        onError = onError,
        onProgress = onProgress,
        onSuccess = onSuccess
    )
}
