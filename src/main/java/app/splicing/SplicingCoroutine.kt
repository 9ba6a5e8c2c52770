/*
 * Decodes each Uri, scales narrower images up to the widest width, and stacks them top to bottom
 * into one ARGB_8888 bitmap on the IO dispatcher. The result is stored in activity.resultBitmap,
 * which the save step reads. If the result is non-null, it is shown in the image view and the save
 * button becomes visible.
 */
package app.splicing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import app.observer.makeVisible
import app.base.showLoading
import app.util2.scaleBitmap
import app.util2.CommonUtils
import app.util2.decodeScaled
import app.util2.showToast
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.splicing.ImageSplicingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplicingCoroutine(
    private val activity: ImageSplicingActivity,
    private val uris: List<Uri>
) {

    suspend fun CoroutineScope.splice() {
        activity.showLoading {
            CommonUtils.getString(R.string.cancel_save).showToast()
            // cancel() here cancels the receiver CoroutineScope, which stops this splice.
            cancel()
        }

        /**按照传入的Uri对图片进行拼接*/
        activity.resultBitmap = withContext(Dispatchers.IO) {
            var bitmap_result: Bitmap? = null
            // Uris whose decode returns null are dropped. If none decode, the result stays null
            // and nothing is shown.
            val bitmap_array = uris.mapNotNull { it.decodeScaled() }.toMutableList()

            /**将图片缩放到相同宽度后纵向拼接到一张图上*/
            if (bitmap_array.isNotEmpty()) {
                val max_width = bitmap_array.maxOf { it.width }
                val target_bitmap_array = mutableListOf<Bitmap>()
                for (bitmap in bitmap_array) {
                    target_bitmap_array.add(
                        if (bitmap.width < max_width) {
                            // The scale factor is max_width over this width, so a 500 px wide
                            // image next to a 1000 px one gets a factor of 2.0.
                            bitmap.scaleBitmap(max_width * 1.0f / bitmap.width)
                        } else {
                            bitmap
                        }
                    )
                }

                val totalHeight = target_bitmap_array.sumOf { it.height }

                bitmap_result = Bitmap.createBitmap(max_width, totalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap_result)
                val paint = Paint().apply { this.isDither = true }
                // pr is the running top offset, so each bitmap is drawn at the sum of the heights
                // above it; with heights 300 and 400, the third image starts at 700.
                var pr = 0f
                for (bitmap in target_bitmap_array) {
                    canvas.drawBitmap(bitmap, 0f, pr, paint)
                    pr += bitmap.height
                }
            }
            bitmap_result
        }

        delay(300)
        activity.dismissLoading()
        activity.resultBitmap?.let {
            activity.binding.imageView.setImage(ImageSource.bitmap(it))
            activity.binding.imageView.setMinimumScaleType(1)
            activity.binding.btnSave.makeVisible()
        }
    }
}
