/*
 * Builds a QR code image from the typed text and shows the result in the activity. The size, logo
 * size, padding, margins, error level and colours all come from the activity. The bitmap is built
 * on the IO dispatcher while a loading indicator is up. The indicator closes after an extra 500
 * ms. On success the preview and save button are shown; otherwise both are hidden. Either way a
 * toast is posted on the main dispatcher through the currently tracked activity.
 */
package app.qrcode

import app.base.showLoading
import android.graphics.Color
import android.text.Editable
import android.widget.Toast
import app.observer.ViewUtils
import app.util2.CommonUtils
import app.util2.QrCodeUtil
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CreateQRCodeActivity.createQrCode(editable: Editable) {
    showLoading()
    val expWidth = getQrCodeSize()
    var deltaWidth = getLogoSize()
    // the logo may cover at most half of the code
    if (deltaWidth > expWidth / 2) {
        // Integer division rounds down, so a code size of 401 caps a 300 px logo at 200.
        deltaWidth = expWidth / 2
    }
    val bitmap = withContext(Dispatchers.IO) {
        QrCodeUtil.createQRCodeBitmap(
            editable.toString(),
            deltaWidth,
            expWidth,
            logoUri,
            try {
                // Empty or non-numeric padding text throws here and falls back to a padding of 1.
                binding.etPadding.text.toString().toInt()
            } catch (e: Exception) {
                1
            },
            getMargin(),
            getTwoCodeMargin(),
            errorLevel,
            Color.parseColor(frontColor),
            Color.parseColor(backgroundColor)
        )
    }
    // The indicator stays up another 500 ms after the bitmap is ready.
    delay(500L)
    dismissLoading()

    // A null bitmap counts as failure.
    if (bitmap != null) {
        ViewUtils.makeVisible(binding.ivQrCode)
        ViewUtils.makeVisible(binding.btnSave)
        binding.ivQrCode.setImageBitmap(bitmap)
        CommonUtils.getString(R.string.create_success, null, 2).let { msg ->
            if (msg.any()) {
                ActivityTracker.currentBaseActivity()?.apply {
                    launch(Dispatchers.Main) {
                        Toast.makeText(this@apply, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    } else {
        // Hiding the save button here means a failed build leaves nothing to save.
        ViewUtils.makeGone(binding.ivQrCode)
        ViewUtils.makeGone(binding.btnSave)
        CommonUtils.getString(R.string.create_failed, null, 2).let { msg ->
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
