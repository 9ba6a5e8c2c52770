/*
 * Suspend function object for the grey screen. On the Default dispatcher it redraws the current
 * bitmap through a zero-saturation colour filter. It then replaces the activity's bitmap with the
 * result, shows it and makes Save visible.
 */
package imagegray

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.base.showLoading
import app.observer.makeVisible
import app.util2.CommonUtils
import app.util2.showToast
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.gray.ImageGrayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Turns the chosen image grey (saturation 0), shows it and offers to save it. */
class TransposeImageCoroutine(private val activity: ImageGrayActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no bitmap it returns before showing the loading dialog, so nothing needs to be
        // dismissed.
        val source = activity.grayBitmap ?: return
        activity.showLoading()
        val gray = withContext(Dispatchers.Default) {
            // The drawing goes into a new ARGB_8888 bitmap of the same size, so the source bitmap
            // is left as it was.
            val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            // Saturation 0 gives each pixel the same weighted mix of R, G and B in all three
            // channels, and alpha is kept.
            paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            Canvas(out).drawBitmap(source, 0f, 0f, paint)
            out
        }
        // The grey result replaces the stored bitmap, so a later save or rerun works on it.
        activity.grayBitmap = gray
        activity.binding.ivResult.setImage(ImageSource.bitmap(gray))
        activity.binding.ivResult.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        activity.binding.btnSave.makeVisible()
        activity.dismissLoading()
        CommonUtils.getString(R.string.transposed_success, null, 2).showToast()
    }
}
