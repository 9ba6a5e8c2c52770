/*
 * Saves the QR code currently shown in the preview. The preview view is drawn into a bitmap and
 * scaled to the configured square size. The image is written as JPEG through MediaSaver on the IO
 * dispatcher. It dismisses the loading indicator but never shows it, and toasts the outcome
 * through the tracked activity.
 */
package app.qrcode

import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.view.drawToBitmap
import app.util2.CommonUtils
import app.util2.MediaSaver
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CreateQRCodeActivity.saveQrCode() {
    // drawToBitmap throws if the view is not laid out, so this must run on the main thread after
    // the preview has been displayed.
    val src: Bitmap = binding.ivQrCode.drawToBitmap(Bitmap.Config.ARGB_8888)
    val size = getQrCodeSize()
    val bitmap =
        Bitmap.createScaledBitmap(src, size, size, true)
    val succ = withContext(Dispatchers.IO) {
        MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG)
    }
    delay(500L)
    dismissLoading()

    if (succ) {
        // The success toast has no empty-message check, unlike the failure branch.
        val tips = getString(R.string.save_to_album)
        ActivityTracker.currentBaseActivity()?.apply {
            launch(Dispatchers.Main) {
                Toast.makeText(this@apply, tips, Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        CommonUtils.getString(R.string.save_failed, null, 2).let { msg ->
            if (msg.any()) {
                ActivityTracker.currentBaseActivity()?.apply {
                    launch(Dispatchers.Main) {
                        Toast.makeText(this@apply, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
