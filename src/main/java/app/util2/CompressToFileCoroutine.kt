package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import java.io.File
import kotlin.math.roundToInt

/**
 * Shrinks the width by 20 px per step until the JPEG-free bytes fit, then caps the longer edge.
 * Returns null if scaling runs out of memory or the size would reach zero before the size fits.
 */
suspend fun compressToFileTask(src: Bitmap, maxSizeKb: Float, maxEdgePixels: Int): File? {
    // The byte limit is the rounded maxSizeKb value itself, not maxSizeKb times 1024; for example,
    // 200.4 gives 200 bytes.
    val maxBytes = maxSizeKb.roundToInt()
    val ratio = src.height * 1.0f / src.width
    var targetWidth = src.width
    var compressedBytes = src.compressToBytes(false)
    var result: Bitmap? = src

    // 压缩到满足大小
    while (compressedBytes.size > maxBytes) {
        result = try {
            // Each pass scales from src rather than the previous result, so quality loss does not
            // build up across passes.
            targetWidth -= 20
            val targetHeight = (targetWidth * ratio).toInt()
            if (targetWidth <= 0 || targetHeight <= 0) return null
            val scaleX = targetWidth * 1.0f / src.width
            val scaleY = targetHeight * 1.0f / src.height
            val matrix = Matrix().apply { postScale(scaleX, scaleY) }
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
            Canvas(bitmap).drawBitmap(src, matrix, null)
            bitmap
        } catch (e: OutOfMemoryError) {
            null
        }

        // On OutOfMemoryError, result is null and the loop stops.
        result ?: break
        compressedBytes = result.compressToBytes(false)
    }

    result ?: return null

    // 缩放到最大边
    var maxEdge = result.width
    if (maxEdge < result.height)
        maxEdge = result.height
    if (maxEdge > maxEdgePixels) {
        // Example: a 1600x900 result with a maxEdgePixels of 800 is scaled by 0.5 to 800x450.
        val ratio = maxEdgePixels.toFloat() / maxEdge
        val bitmap = result.scaleBitmap(ratio)
        return bitmap.toTempFile()
    }
    return result.toTempFile()
}
