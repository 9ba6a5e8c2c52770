/*
 * Bridges the OSS SDK's progress reports onto coroutines: every report launches a new main-thread
 * coroutine in the given scope. Its body is an UploadProgressContinuation built from the callback
 * and that report's percentage.
 */
package app.support

import app.uploader.UploadProgressContinuation
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * OSS upload progress: each report is turned into a percentage and handed to [onProgress] on the
 * main thread, in [scope].
 *
 * [kind] is the lambda-class selector the caller passes (2 = upload progress); this is the only
 * kind, so it does not change behaviour.
 */
class OssProgressCallback(
    private val scope: CoroutineScope,
    private val onProgress: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : OSSProgressCallback<PutObjectRequest> {

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        // Float math keeps the fraction: 512 of 2048 bytes gives 25.0.
        val progress = currentSize * 100f / totalSize
        @Suppress("UNCHECKED_CAST")
        scope.launch(
            Dispatchers.Main,
            block = UploadProgressContinuation(onProgress, progress, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
