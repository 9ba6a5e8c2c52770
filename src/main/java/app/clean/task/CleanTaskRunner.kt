/*
 * Walks external storage for the cleaners, passes each entry to a callback and stops when the
 * coroutine is cancelled.
 */
package app.clean.task

import android.app.Activity
import android.os.Environment
import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Walks external storage for the cleaners. */
object CleanTaskRunner {

    /**
     * Calls [onFile] with every file and folder under external storage, top down; stops when the
     * calling coroutine is cancelled.
     */
    suspend fun scan(activity: Activity, onFile: (File) -> Unit) {
        val root = Environment.getExternalStorageDirectory()
        for (file in root.walkTopDown()) {
            // Checked before every entry, so a cancellation throws CancellationException within
            // one file of being requested.
            currentCoroutineContext().ensureActive()
            // The root folder itself is never passed to onFile.
            if (file != root) {
                onFile(file)
            }
        }
    }
}
