/*
 * Helpers that turn a Bitmap into bytes, a temporary file or an encoded size, load one from a URL
 * through Coil, and reshape it by square crop, rounded corners, scaling or a tiled text watermark.
 * The file and loading helpers are suspend functions that move blocking work onto Dispatchers.IO.
 * The pixel helpers run on the caller's thread and draw into a new ARGB_8888 bitmap through a
 * Canvas. scaleBitmap and compressToBytes(true) recycle the receiver, so the caller must not touch
 * the original afterwards.
 */
@file:JvmName("BitmapUtil")

package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import app.base.BaseApplication
import app.logging.ETool
import app.storage.LocalStorage
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import kotlin.math.sqrt

suspend fun getFileSize(input: Bitmap): Long {
    return withContext(Dispatchers.IO) {
        // Measures the encoded size by writing a quality-100 JPEG to a cache file and reading its
        // length; the file is only marked for deletion when the VM exits.
        val file = File(BaseApplication.getInstance().externalCacheDir?.absolutePath + "bitmap-compress.jpg")
        // Opened before the try, so a failure to open the file is thrown to the caller rather than
        // returned as 0.
        val fileOutputStream = FileOutputStream(file)
        try {
            input.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            return@withContext file.length()
        } catch (e: IOException) {
            return@withContext 0L
        } finally {
            file.deleteOnExit()
            fileOutputStream.flush()
            fileOutputStream.close()
        }
    }
}
/**
 * 图片预加载
 */
suspend fun preloadImage(context: Context, url: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            // A new ImageLoader is built on each call; a result that is not a BitmapDrawable
            // yields null, and any exception is logged and also yields null.
            val imageLoader = ImageLoader.Builder(context).build()
            val request = ImageRequest.Builder(context).data(url).build()
            return@withContext (imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
        } catch (ex: Exception) {
            ETool.logError(ex)
            return@withContext null
        }
    }
}

/**
 * 转成存缓存
 */
suspend fun Bitmap.toTempFile(): File {
    // The name joins the current time in milliseconds with a random int, so repeated calls in the
    // same millisecond are unlikely to collide.
    val file = File(LocalStorage.getDirPath(LocalStorage.TYPE_CACHE), "${System.currentTimeMillis()}${Random().nextInt()}.jpeg")
    val fileOutputStream = withContext(Dispatchers.IO) { FileOutputStream(file) }
    val outputStream = ByteArrayOutputStream()
    // Encodes as PNG at full quality into memory first, then copies those bytes into the file
    // stream.
    compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    CommonUtils.copyStream(ByteArrayInputStream(outputStream.toByteArray()), fileOutputStream)
    return file
}

/**
 * 图片压缩成byte
 */
fun Bitmap.compressToBytes(recycle: Boolean): ByteArray {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    // Recycling happens only after compress has read the pixels, which a recycled bitmap no longer
    // allows.
    if (recycle) recycle()
    val result = outputStream.toByteArray()
    try {
        outputStream.close()
    } catch (ex: Exception) {
        ETool.logWarning(ex)
    }
    return result
}

/**
 * 裁剪成正方形
 */
fun Bitmap.cropToSquare(): Bitmap {
    val width = width
    val height = height
    // Takes a centred square whose side is the shorter edge: a 400x300 bitmap gives x offset
    // (400-300)/2 = 50 and a 300x300 result, and a 300x400 one gives y offset 50.
    return if (width >= height) Bitmap.createBitmap(this, (width - height) / 2, 0, height, height, null, false)
    else Bitmap.createBitmap(this, 0, (height - width) / 2, width, width, null, false)
}

/**
 * 圆角化
 */
fun Bitmap.toRoundedBitmap(round: Float): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    paint.isAntiAlias = true
    // Clears the output to transparent, so everything outside the rounded rectangle stays fully
    // transparent.
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = -0xbdbdbe
    canvas.drawRoundRect(rectF, round, round, paint)
    // SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, so the rectangle
    // acts as a mask with corner radius round.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)
    return output

}

/**
 * 按比例压缩
 */
fun Bitmap.scaleBitmap(scale: Float): Bitmap {
    val width = width
    val height = height
//原始图片大小
    val matrix = Matrix()
    matrix.preScale(scale, scale)
    // 使用Bitmap创建一个新的图片
    val newBM = Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
    // createBitmap can return the receiver itself, for instance when the matrix leaves it
    // unchanged, and recycling it then would destroy the result.
    if (newBM == this) return newBM
    recycle()
    return newBM
}

/**
 * 添加水印
 */
fun Bitmap.addWatermark(text: String, deg: Float, color: Int, textSize: Float, textSpace: Int, marginHeight: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val textPaint = Paint()
    paint.isAntiAlias = true
    paint.color = -0xbdbdbe
    textPaint.textSize = textSize
    textPaint.isAntiAlias = true
    textPaint.color = color
    textPaint.typeface = Typeface.DEFAULT_BOLD

    val rect = Rect(0, 0, width, height)
    canvas.drawARGB(0, 0, 0, 0)
    // The original is copied unchanged first, and the watermark text is drawn over it afterwards.
    canvas.drawBitmap(this, rect, rect, paint)
    val textWidth = textPaint.measureText(text)
    val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
    // Counts the text rows that fit the unrotated height, kept at least one.
    val numH = (height / textHeight).toInt()
    var hPaddingLlines = numH
    if (hPaddingLlines < 1) hPaddingLlines = 1 //保证第一行水印存在
    // Uses the diagonal as the row half-width so that the rotated rows reach every corner; a
    // 300x400 image gives 500.
    val lineSize = sqrt(1.0 * width * width + height * height).toInt()
    // Rotates about the centre before save, so restore keeps the rotation and undoes only the row
    // translations.
    canvas.rotate(deg, width / 2f, height / 2f)
    canvas.save()
    for (i in -10..hPaddingLlines + 10) {
        // translate accumulates, so each later row moves down by one more marginHeight on top of i
        // * textHeight; the ten extra rows above and below fill areas the rotation brings into
        // view.
        canvas.translate(0f, marginHeight.toFloat())
        // The step is text width plus textSpace, and a sum that is not positive makes step throw
        // IllegalArgumentException.
        for (j in -lineSize..lineSize step (textWidth.toInt() + textSpace)) {
            canvas.drawText(text, j.toFloat(), i * textHeight, textPaint)
        }
    }
    canvas.restore()
    return output
}
