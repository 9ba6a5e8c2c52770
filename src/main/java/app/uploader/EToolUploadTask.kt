/*
 * Uploads a local file to OSS object storage using temporary STS credentials fetched from the
 * app's API. upload checks in order that the file exists, fetches the ticket, validates it, then
 * puts the object. Every outcome is reported through the callbacks on Dispatchers.Main. The upload
 * returns early on the first failed check.
 */
package app.uploader

import android.content.Context
import android.text.TextUtils
import app.logging.ETool
import app.net.retrofit.ApiClient
import app.support.OssProgressCallback
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class EToolUploadTask(
    private val file: File?,
    private val context: Context,
    private val objectKey: String,
    private val onError: (Exception) -> Unit,
    private val onProgress: (Int) -> Unit,
    private val onSuccess: (String) -> Unit
) {

    /**
     * The scope is used only by the progress callback. The other steps run in the caller's
     * coroutine.
     */
    suspend fun upload(scope: CoroutineScope) {
        try {
            if (file == null || !file.exists()) {
                withContext(Dispatchers.Main) {
                    onError(IllegalStateException("文件不存在"))
                }
                return
            }
            // A failed ticket request is logged and turned into null, so it falls into the same
            // error branch as an incomplete ticket.
            val result = try {
                ApiClient.INSTANCE.apiService.getOssTicket().data
            } catch (e: Exception) {
                ETool.logError(e)
                null
            }

            val token = result?.SecurityToken
            val accessKey = result?.AccessKeyId
            val secretKey = result?.AccessKeySecret

            // All three credential parts must be non-empty before a client is built.
            if (result == null || TextUtils.isEmpty(token) || TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(
                    secretKey
                )
            ) {
                // The log never prints the secret, only null or asterisks.
                ETool.log("ETool", "上传参数获取失败，secretKey=${if (result == null) null else "***"}", 4, null)
                withContext(Dispatchers.Main) {
                    onError(IllegalStateException("上传参数获取失败"))
                }
                return
            }

            //1.创建OSS鉴权实例,Provider的三个参数都从服务端获取
            val credentialProvider = OSSStsTokenCredentialProvider(
                accessKey, secretKey, token
            )
            //2.创建OSS客户端
            val ossClient = OSSClient(context, System.getProperty("etool.oss.endpoint", ENDPOINT), credentialProvider)
            //3.上传文件
            // 构造请求对象
            val put = PutObjectRequest(BUCKET, objectKey, file.absolutePath).apply {
                progressCallback =
                    OssProgressCallback(scope, onProgress, 2)// OSSProgressCallback 进度回调
            }
            try {
                // This put is synchronous, so success is reported only after the upload finishes.
                ossClient.putObject(put) //上传文件
                withContext(Dispatchers.Main) {
                    // The URL is the base joined directly to objectKey. For example, "logs/a.zip"
                    // gives the base followed by "logs/a.zip", so the base needs its trailing
                    // slash.
                    onSuccess(System.getProperty("etool.oss.public.url", "https://upload-bucket.example/") + objectKey)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onError(IllegalStateException("上传日志失败,cause=${e.message}"))
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onError(e)
            }
        }
    }

    companion object {
        private const val ENDPOINT = "https://oss-cn-beijing.aliyuncs.com"
        private const val BUCKET = "upload-bucket"
    }
}
