/*
 * Decodes the image behind a Uri into a bitmap near a requested size and turns it upright. It
 * reads only the bounds first, derives a sample size from them, decodes with that size, then gets
 * the rotation angle through MediaSaver and rotates when it is not zero. Each step calls
 * toInputStream() again, and any exception is logged and gives null.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.logging.ETool
import kotlin.math.roundToInt

/**
 * Uri转bitmap
 * @param reqWidth Int
 * @param reqHeight Int
 * @return Bitmap?
 */
suspend fun Uri.toBitmap(reqWidth: Int, reqHeight: Int): Bitmap? {
    return try {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        // 读取图片大小信息（不加载到内存）
        BitmapFactory.decodeStream(toInputStream(), null, options)

        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // 计算合适的采样率
        if (height > reqHeight || width > reqWidth) {
            // 取较小的等比例缩放值
            if (height.toFloat() / reqHeight < width.toFloat() / reqWidth) {
                inSampleSize = (height.toFloat() / reqHeight).roundToInt()
            } else {
                inSampleSize = (width.toFloat() / reqWidth).roundToInt()
            }

            // 缩放后的像素数量仍超过目标像素数量的2倍时，继续增大采样率
            val totalPixels = width * height
            val totalReqPixelsCap = reqWidth * reqHeight * 2

            // Raises the sample size while the decoded pixel count would exceed twice the
            // requested count; here 12,000,000 / 9 ≈ 1,333,333 is under 2,000,000, so it stays 3.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }

        // 最后使用计算好的采样率进行图片解码
        options.inSampleSize = inSampleSize
        // This second decode returns real pixels, and BitmapFactory rounds a sample size down to a
        // power of two, so 3 decodes like 2.
        options.inJustDecodeBounds = false
        // Decode the image into a Bitmap
        val bitmap: Bitmap? = BitmapFactory.decodeStream(toInputStream(), null, options)

        // 获取照片的路径角度
        val degree = MediaSaver.Instance.getBitmapDegree(toInputStream())
        if (bitmap == null) null
        else if (degree != 0) {
            // 旋转照片角度
            val matrix = Matrix()
            // The rotated copy is filtered for smoothness, and the unrotated bitmap is left as it
            // is.
            matrix.postRotate(degree.toFloat())
            // 从原图中创建带旋转角度的Bitmap
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else bitmap
    } catch (ex: Exception) {
        ETool.logError(ex)
        null
    }

}
