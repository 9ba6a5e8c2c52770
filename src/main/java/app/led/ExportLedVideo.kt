/*
 * Renders a scrolling LED caption into an MP4 frame by frame, then saves it to the album. The
 * exporter's draw lambda paints the background and text at the x position held in a shared
 * FloatRef. A ValueAnimator's ExportProgressListener updates that position. A second lambda runs
 * once export completes. The exporter is started before the animator.
 */
package app.led

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import app.storage.LocalStorage
import app.util2.DateFormatter
import app.base.showLoading
import app.util2.MediaStoreHelper
import app.util2.getString
import app.util2.popToastSync
import canvas.export.CanvasVideoExporter
import canvas.export.VideoEncodeOptions
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.exportLedVideo(activity: LEDCaptionActivity) {
    val file = File(LocalStorage.newTimestampPath() + ".mp4")
    if (!file.exists()) {
        file.createNewFile()
    }
    val ledConfig = activity.binding.ledView.ledConfig
    // Video length comes from ledConfig.timestamp, and the animator reuses options.duration, so
    // one scroll spans the whole video.
    val options = VideoEncodeOptions(
        outputFile = file,
        duration = ledConfig.timestamp
    )
    val paint = Paint()
    paint.textSize = ledConfig.defaultTextSize
    val fontHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
    // Mutable float shared by the draw lambda and the progress listener; it starts at 0f.
    val textX = Ref.FloatRef()
    val canvasVideoExporter = CanvasVideoExporter(
        options,
        {
            // One Paint serves both fills, so its color is reset on every frame.
            paint.color = ledConfig.defaultBackgroundColor
            it.drawRect(0f, 0f, options.width.toFloat(), options.height.toFloat(), paint)
            paint.color = ledConfig.defaultTextColor
            // baseline that centers the text vertically
            it.drawText(
                ledConfig.defaultContent,
                textX.element,
                (options.height / 2 + fontHeight / 2 - paint.fontMetrics.bottom),
                paint
            )
        },
        {
            // Saves under a name taken from the current time, reports the outcome, and deletes the
            // temporary file whether or not the save succeeded.
            activity.setLoadingText("\u5bfc\u51fa\u4e2d\uff1a100%")
            val success = MediaStoreHelper.save2Album(
                file,
                DateFormatter.formatNow("yyyyMMddHHmmss") + ".mp4"
            )
            activity.dismissLoading()
            if (success) {
                popToastSync(getString(R.string.save_to_album))
            } else {
                popToastSync(getString(R.string.export_fail))
            }
            try {
                file.delete()
            } catch (ignored: Throwable) {
            }
        }
    )
    activity.animator?.cancel()
    // This is the full travel of the text; for example, a 1280 width plus 400 of text gives 1680,
    // the span from 1280 down to -400.
    val contentLength = options.width + paint.measureText(ledConfig.defaultContent).toInt()
    activity.animator = ValueAnimator.ofInt(
        options.width,
        -paint.measureText(ledConfig.defaultContent).toInt()
    ).apply {
        // Linear timing keeps the text moving at constant speed.
        interpolator = LinearInterpolator()
        duration = options.duration
        addUpdateListener(
            ExportProgressListener(
                textX,
                options,
                contentLength,
                activity
            )
        )
    }
    // Cancelling stops encoding, removes the partial file and cancels the calling scope.
    activity.showLoading(
        message = "\u5bfc\u51fa\u4e2d\uff1a5%",
        onCancel = {
            canvasVideoExporter.stopExport()
            try {
                file.delete()
            } catch (ignore: Throwable) {
            }
            cancel()
        }
    )
    canvasVideoExporter.start2()
    activity.animator?.start()
}
