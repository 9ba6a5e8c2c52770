/*
 * Decodes each given image URI into a bitmap and passes the decoded list to BitmapPdfBuilder on
 * the IO dispatcher. Its result is then saved through SaveFileContinuation, also on IO, under a
 * name built from the current time. A loading indicator is shown on the activity before this work
 * and dismissed after the outcome toast.
 */
package app.pdf

import android.graphics.Bitmap
import android.net.Uri
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.office.word.Image2PdfActivity
import app.util2.BitmapPdfBuilder
import app.util2.CommonUtils
import app.util2.DateFormatter
import app.util2.SaveFileContinuation
import app.util2.ToastShowJob
import app.util2.decodeScaled
import app.util2.showToast
import app.base.showLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Image2PdfGenerator(private val activity: Image2PdfActivity, private val uris: List<Uri>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val bitmaps = mutableListOf<Bitmap>()
        // URIs for which decodeScaled returns null are skipped, so the bitmap list may be shorter
        // than uris or even empty.
        uris.forEach {
            uri->decodeScaled(uri)?.let { bitmaps.add(it) }
        }
        val file = withContext(Dispatchers.IO, BitmapPdfBuilder(bitmaps))
        val isSuccess = withContext(
            Dispatchers.IO,
            SaveFileContinuation(
                "${DateFormatter.formatNow("yyyy/MM/dd HH:mm:ss")}.pdf",
                file
            )
        )
        // Either outcome shows its string only when the string is non-empty and a current base
        // activity exists; otherwise no toast appears.
        if (isSuccess) {
            CommonUtils.getString(R.string.image2pdf_save_success, null, 2).apply {
                if (isNotEmpty()) {
                    ActivityTracker.currentBaseActivity()?.let {
                        it.showToast(this@apply)
                    }
                }
            }
        } else {
            CommonUtils.getString(R.string.save_failed, null, 2).apply {
                if (isNotEmpty()) {
                    ActivityTracker.currentBaseActivity()?.let {
                        it.showToast(this@apply)
                    }
                }
            }
        }
        activity.dismissLoading()
    }
}
