/*
 * Builds a square QR code bitmap with an optional rounded logo in the centre. createQRCodeBitmap
 * checks the sizes against the logo and the screen width, then encodes the text into a ZXing
 * BitMatrix with UTF-8, error-level and margin hints. It paints the matrix cells inside the margin
 * as foreground or background colour into an ARGB pixel array. Last, it draws a
 * background-coloured rounded plate with the rounded logo centred on top. Invalid input or an
 * encoding failure yields null.
 */
package app.util2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.pelnerix.etool.base.manager.ActivityTracker
import java.util.Hashtable

object QrCodeUtil {

    /**
     * 创建二维码图片
     *
     * @param content          二维码内容
     * @param centerLogoSize   中心Logo大小
     * @param bitmapSize       生成的二维码图片大小
     * @param logoBitmap       中心Logo图标
     * @param margin           二维码白边
     * @param whiteMargin      logo边界白边
     * @param radius           logo边界圆角
     * @param errorLevel       二维码容错级别，L、M、Q、H
     * @param foregroundColor  二维码前景色
     * @param backgroundColor  二维码背景色
     */
    suspend fun createQRCodeBitmap(
        content: String?,
        centerLogoSize: Int,
        bitmapSize: Int,
        logoBitmap: Uri?,
        margin: Int,
        whiteMargin: Int,
        radius: Int,
        errorLevel: String?,
        foregroundColor: Int,
        backgroundColor: Int

    ): Bitmap? {
        // 文本不可为空
        if (TextUtils.isEmpty(content)) return null

        // logo大小不能超过二维码的1/2
        if (centerLogoSize < 0 || centerLogoSize > bitmapSize / 2) return null

        // 宽和高不能小于0
        if (bitmapSize < 0) return null

        // 宽和高不能大于手机屏幕宽度
        val width =
            (ActivityTracker.currentBaseActivity()?.resources?.displayMetrics?.widthPixels
                ?: Resources.getSystem().displayMetrics.widthPixels)
        // A size wider than the current activity's screen is rejected with null; when no activity
        // is tracked, the system display width is used.
        if (bitmapSize > width)
            return null

        // 二维码配置信息
        val qrCodeHints = Hashtable<EncodeHintType, String>()
        // 设置二维码字符编码
        qrCodeHints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // 设置二维码容错等级
        if (!errorLevel.isNullOrEmpty()) {
            qrCodeHints[EncodeHintType.ERROR_CORRECTION] = errorLevel
        }
        // 设置二维码外边距
        qrCodeHints[EncodeHintType.MARGIN] = margin.toString()

        // 处理logo图标，裁剪成正方形再创建指定大小的Bitmap
        var realLogoBitmap = logoBitmap?.let {
            // The logo URI is decoded and cropped square; if decoding yields null, the QR code is
            // drawn without a logo.
            val decoded = it.decodeScaled()
            decoded?.let { bitmap -> bitmap.cropToSquare() }
        }
        // Scales the logo so its width becomes centerLogoSize, e.g. a 200 px logo with
        // centerLogoSize 80 scales by 0.4 to 80 px.
        realLogoBitmap = realLogoBitmap?.let { it.scaleBitmap(centerLogoSize * 1f / it.width) }

        // 生成二维码的BitMatrix
        var bitMatrix: BitMatrix? = null
        try {
            bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                bitmapSize, bitmapSize,
                qrCodeHints
            )
        } catch (e: WriterException) {
            // Content that cannot be encoded logs the stack trace and returns null.
            e.printStackTrace()
            return null
        }

        // 生成彩色像素数组
        val pixels = IntArray(bitmapSize * bitmapSize)
        // Only pixels at least margin away from each edge are written; the border band keeps the
        // IntArray's 0, which is fully transparent in ARGB_8888.
        for (y in margin until bitmapSize - margin) {
            for (x in margin until bitmapSize - margin) {
                if (bitMatrix!!.get(x, y)) {
                    // The array is row-major, so pixel (x, y) lives at y * bitmapSize + x.
                    pixels[y * bitmapSize + x] = foregroundColor
                } else {
                    pixels[y * bitmapSize + x] = backgroundColor
                }
            }
        }

        // 生成二维码图片
        var qrCodeBitmap =
            Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        qrCodeBitmap.setPixels(pixels, 0, bitmapSize, 0, 0, bitmapSize, bitmapSize)
        val cv = Canvas(qrCodeBitmap)

        realLogoBitmap?.let { logo ->
            // 二维码中间logo边界的Paint
            val bound = RectF()
            val padding = whiteMargin
            // The plate extends whiteMargin past the logo on every side, e.g. bitmapSize 400,
            // centerLogoSize 80 and whiteMargin 10 give a plate from 150 to 250 on both axes.
            bound.left = (bitmapSize - centerLogoSize) / 2f - padding
            bound.top = (bitmapSize - centerLogoSize) / 2f - padding
            bound.right = (bitmapSize + centerLogoSize) / 2f + padding
            bound.bottom = (bitmapSize + centerLogoSize) / 2f + padding
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = backgroundColor
            cv.drawRoundRect(
                bound,
                radius.toFloat(),
                radius.toFloat(),
                paint
            )
            // LOGO圆角
            val roundLogo = logo.toRoundedBitmap(radius.toFloat())
            // 二维码中间的logo
            val logoX = (bitmapSize - centerLogoSize) / 2f
            val logoY = (bitmapSize - centerLogoSize) / 2f
            // The logo's top-left corner is at (bitmapSize - centerLogoSize) / 2 on both axes, 160
            // in the example above, so it sits centred inside the plate.
            cv.drawBitmap(roundLogo, logoX, logoY, null)
        }

        return qrCodeBitmap
    }

}
