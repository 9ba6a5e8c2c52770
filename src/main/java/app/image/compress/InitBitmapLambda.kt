/*
 * Restores the compressed result on a re-created screen from the bitmap passed in and the path
 * saved in the view model.
 */
package app.image.compress

import android.graphics.Bitmap
import app.observer.makeVisible
import com.pelnerix.etool.tool.image.compress.CompressImageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/** Re-created screen: the last compressed file is shown again with its size, ready to save. */
class InitBitmapLambda(
    private val activity: CompressImageActivity,
    private val bitmap: Bitmap?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = activity.viewModel.imagePath
        activity.compressedBitmap = bitmap
        // The file length is read on the IO dispatcher. A file that no longer exists reports 0, so
        // the label then shows zero size.
        val size = withContext(Dispatchers.IO) { File(path).length() }
        // A null bitmap keeps save hidden, while the size label is still updated.
        if (bitmap != null) activity.binding.btnSave.makeVisible()
        CompressImageActivity.updateSizeLabel(activity, size)
    }
}
