/*
 * Compresses the activity's bitmap to a file and uploads it under a path built from the file's
 * hash. On success it passes the returned path to a display step and then to an API call. A failed
 * compression goes to the same error callback that uploadFile gets.
 */
package image.color

import app.uploader.uploadFile
import app.util2.FileUtils
import app.base.showLoading
import app.util2.compressToFileTask as compressToFile
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.color.ImageColorActivity
import app.common.launchIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun transposeCoroutine(scope: CoroutineScope, activity: ImageColorActivity, e: (e: Throwable) -> Unit) {
    // 展示加载动画
    activity.showLoading(
        message = activity.getString(R.string.photo_processing)
    )

    // 保存 bitmap 到本地
    val bitmap = activity.bitmap
    val file = bitmap?.let {
        compressToFile(it, 1.0380902E7f, 3000)
    }

    // 若图片成功保存，则执行上传
    if (file != null && FileUtils.pathExists(file.absolutePath)) {

        // 根据文件生成其在远程服务器上的位置
        // 格式：one-day/<名称>.jpg
        val serverFilePath = "one-day/${FileUtils.computeMd5(file)}.jpg"
        // This runs in an IO coroutine. The UI update is switched to Main and finishes before
        // transposeUploadCoroutine posts the path.
        val f: (String) -> Unit = { imagePath ->
            scope.launchIO {
                withContext(Dispatchers.Main) { transposeDisplayCoroutine(activity, imagePath = imagePath) }
                transposeUploadCoroutine(filePath = imagePath)
            }

        }
        // 执行上传
        uploadFile(
            context = activity,
            file = file,
            serverFilePath = serverFilePath,
            onError = e,
            onSuccess = f
        )
    } else {
        // Also reached when activity.bitmap is null, because file is then null.
        e(IllegalStateException("压缩失败"))
    }
}
