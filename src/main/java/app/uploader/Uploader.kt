/*
 * Suspend entry point for uploads; the no-op defaults let callers skip error and progress
 * handling.
 */
package app.uploader

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads [file] to OSS under [serverFilePath] and reports through the callbacks on the main
 * thread: [onSuccess] gets the file's URL, [onError] the failure, [onProgress] the percentage.
 * The upload blocks while it runs, so it runs on the IO dispatcher; this returns once it is done.
 */
suspend fun uploadFile(
    file: File?,
    context: Context,
    serverFilePath: String,
    onError: (Exception) -> Unit = NoOpErrorConsumer.INSTANCE,
    onProgress: (Int) -> Unit = NoOpIntConsumer.INSTANCE,
    onSuccess: (String) -> Unit
) {
    withContext(Dispatchers.IO) {
        // This is the withContext scope, so coroutines the task launches in it finish before
        // uploadFile returns.
        EToolUploadTask(file, context, serverFilePath, onError, onProgress, onSuccess).upload(this)
    }
}
