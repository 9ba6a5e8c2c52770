/*
 * Turns an image source into a Bitmap and asks the user whether to save it. The source is either a
 * URL loaded through Coil or a Base64 string that may carry a data-URI prefix. saveImage is the
 * entry point: it sends every failure, from empty input to decode errors, to a toast on the
 * tracked current activity. On success it opens a dialog whose save button runs a
 * permission-checked save action.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.Gravity
import android.webkit.URLUtil
import app.dialog3.MessageDialog
import app.base.BaseActivity
import app.logging.ETool
import app.permission.PermissionUtils
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelnerix.etool.R
import com.pelnerix.etool.content.module.debug.PermissionHintAction
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.requestWithFailureCheck

/**
 * 保存图片
 */
class ImageSaver (private val source: String?, private val host: BaseActivity) {

    suspend fun saveImage(){

        // Null or empty input fails early, before any URL check or decoding.
        if (source.isNullOrEmpty()) {
            showSaveFailed()
            return
        }

        try {
            val isUrl = URLUtil.isValidUrl(source)

            val bitmap: Bitmap? = if (isUrl) {
                loadBitmap(source)
            } else {
                // Keeps only the second comma-separated piece, so "data:image/png;base64,AAAA"
                // becomes "AAAA"; text with no comma is decoded whole.
                val cleanBase64 = if (source.contains(",")) source.split(",")[1] else source
                val decodedBytes = Base64.decode(cleanBase64, Base64.NO_WRAP)
                // decodeByteArray gives null for bytes that are not an image, which the null check
                // below handles; malformed Base64 throws instead and reaches the catch.
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            }

            if (bitmap == null) {
                showSaveFailed()
                return
            }

            showSaveDialog(bitmap)

        } catch (e: Exception) {
            ETool.logError(e)
            e.printStackTrace()
            showSaveFailed()
        }

    }

    private suspend fun loadBitmap(source: String?): Bitmap? {
        // host serves as the Context for both the request and the image loader.
        val request = ImageRequest.Builder(host)
            .data(source)
            .allowHardware(false) // Required to get software bitmap
            .build()
        val result = Coil.imageLoader(host).execute(request)
        // A failed request yields a result that is not a SuccessResult, so the cast throws and
        // saveImage's catch shows the failure toast; a drawable that is not a BitmapDrawable ends
        // the same way.
        val drawable = (result as SuccessResult).drawable as BitmapDrawable
        return drawable.bitmap
    }

    private fun showSaveDialog(bitmap: Bitmap) {
        MessageDialog.Builder(host).apply {
            title = getString(R.string.alert_title)
            setContent(getString(R.string.save_image_tips))
            leftText = getString(R.string.save)
            gravity = Gravity.CENTER
            rightTextColor = getColor(R.color.gray1, host)
            leftTextColor = getColor(R.color.on_surface, host)
            // The left button is the save action: it hands the bitmap to SaveBitmapAction behind a
            // permission request with a hint, and dismisses the dialog right after issuing that
            // request.
            setOnLeftClick { d ->
                host.requestWithFailureCheck(PermissionHintAction.instance, SaveBitmapAction(bitmap))
                d.dismiss()
            }
        }.build().show()
    }

    private fun showSaveFailed() {
        val text = getString(R.string.save_failed)
        if (text.isNotEmpty()) {
            // The toast goes to whichever activity the tracker reports as current, not necessarily
            // host; if there is none, nothing is shown.
            val activity = ActivityTracker.currentBaseActivity()
            if (activity != null) {
                // Launching on Main lets the toast be shown even though the caller is a suspend
                // function on an unknown thread.
                activity.launch(Dispatchers.Main) {
                    ToastShowJob(activity, text)
                }
            }
        }
    }

}
