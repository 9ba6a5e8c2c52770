/*
 * Shows a vertical two-colour gradient and saves it as a PNG. Each picker callback stores the
 * chosen colour string and calls refresh. refresh parses both strings, paints the swatches, draws
 * a new WIDTH × HEIGHT bitmap and keeps it in bitmap. The save button writes whatever bitmap holds
 * at click time, off the main thread, and reports the result in a toast.
 */
package com.pelnerix.etool.tool.image.gradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import app.base.BaseToolActivity
import app.base.showLoading
import app.dialog3.showColorPicker
import app.util2.MediaSaver
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import databinding.ActivityImageGradientBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 渐变图片: two picked colours → a top-to-bottom gradient image, saved to the album. */
@HostAndPathAnno(hostAndPath = "tool_image/image_gradient")
class ImageGradientActivity : BaseToolActivity() {
    override val toolId = ToolManager.getIdByPath("tool_image/image_gradient")

    val binding by lazy { ActivityImageGradientBinding.inflate(layoutInflater) }

    /**
     * Parsed by Color.parseColor in refresh, so a string that parseColor rejects makes refresh
     * throw IllegalArgumentException.
     */
    var startColor = "#FF0496FF"
    var endColor = "#FFFFFFFF"
    /**
     * Null until the refresh call at the end of onCreate. After that, every colour change replaces
     * it with a new bitmap.
     */
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.image_gradient))
        binding.startColor.setClickWithDelay {
            showColorPicker(startColor, getString(R.string.imageB_start_color)) { color ->
                startColor = color
                refresh()
            }
        }
        binding.endColor.setClickWithDelay {
            showColorPicker(endColor, getString(R.string.imageB_end_color)) { color ->
                endColor = color
                refresh()
            }
        }
        binding.btnSaveImage.setClickWithDelay {
            // Taken into a local so that a refresh during the save cannot change which image is
            // written.
            val image = bitmap ?: return@setClickWithDelay
            showLoading()
            launch {
                val saved = withContext(Dispatchers.IO) {
                    MediaSaver.Instance.saveBitmap(image, Bitmap.CompressFormat.PNG)
                }
                dismissLoading()
                showToast(if (saved) R.string.save_to_album else R.string.save_failed)
            }
        }
        // Draws the default gradient so that bitmap is set before the save button can do anything.
        refresh()
    }

    /** Redraws the swatches and the gradient from the current colours. */
    fun refresh() {
        val start = Color.parseColor(startColor)
        val end = Color.parseColor(endColor)
        binding.startColor.setBackgroundColor(start)
        binding.endColor.setBackgroundColor(end)
        // Each call allocates a new bitmap of 1080 × 1920 × 4 = 8,294,400 bytes.
        val image = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            // Runs from y = 0 to y = HEIGHT, so colour changes only by row: row 960 lies halfway
            // between start and end.
            shader = LinearGradient(0f, 0f, 0f, HEIGHT.toFloat(), start, end, Shader.TileMode.CLAMP)
        }
        Canvas(image).drawRect(0f, 0f, WIDTH.toFloat(), HEIGHT.toFloat(), paint)
        bitmap = image
        binding.ivImage.setImageBitmap(image)
    }

    companion object {
        const val WIDTH = 1080
        const val HEIGHT = 1920
    }
}
