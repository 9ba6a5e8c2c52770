/*
 * One worker thread owns the encoder, its input Surface and the muxer from creation to release;
 * only the stopped flag is shared with other threads. Each frame is drawn, posted and drained
 * without blocking. The muxer starts when the encoder first reports its output format, and samples
 * that come before that are dropped. After the last frame the input is ended and drained to end of
 * stream, and finally releases everything in order, also after failures.
 */
package canvas.export

import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import app.logging.ETool

/**
 * Films a Canvas into an MP4: [start2] starts a thread that, once per frame of [options], has
 * [onDraw] paint a Surface that feeds an H.264 MediaCodec encoder, and muxes what comes out with
 * MediaMuxer. Frames are taken in real time (one every 1000/frameRate ms), so whatever moves what
 * [onDraw] paints (an animator on the main thread) is filmed as it plays. [onFinish] runs on the
 * main thread once the file is done (also after a failure, which leaves it incomplete);
 * [stopExport] ends the export early without it.
 */
class CanvasVideoExporter(
    private val options: VideoEncodeOptions,
    private val onDraw: (Canvas) -> Unit,
    private val onFinish: () -> Unit
) {
    /**
     * Set by stopExport on any thread and read by the worker before every frame.
     */
    @Volatile
    private var stopped = false

    fun start2() {
        Thread({ encode() }, "CanvasVideoExporter").start()
    }

    fun stopExport() {
        stopped = true
    }

    private fun encode() {
        var codec: MediaCodec? = null
        var surface: Surface? = null
        var muxer: MediaMuxer? = null
        var track = -1
        try {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, options.width, options.height)
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            format.setInteger(MediaFormat.KEY_BIT_RATE, options.bitRate)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, options.frameRate)
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            codec = encoder
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            val input: Surface = encoder.createInputSurface()
            surface = input
            encoder.start()
            val output = MediaMuxer(options.outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer = output
            val info = MediaCodec.BufferInfo()
            // Moves what the encoder has ready into the file; at the end, until the end-of-stream
            // buffer comes out.
            fun drain(toEnd: Boolean) {
                while (true) {
                    val index = encoder.dequeueOutputBuffer(info, 10_000L)
                    if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // While recording, no output yet means return and draw the next frame; at
                        // the end, keep polling until end of stream.
                        if (!toEnd) return
                    } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Comes once, before any sample. The muxer must have its track before
                        // start, and writes are skipped while track is -1.
                        track = output.addTrack(encoder.outputFormat)
                        output.start()
                    } else if (index >= 0) {
                        val buffer = encoder.getOutputBuffer(index)!!
                        // The codec config (SPS/PPS) travels in the track format, not as a sample.
                        if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                        if (info.size > 0 && track >= 0) {
                            buffer.position(info.offset)
                            buffer.limit(info.offset + info.size)
                            output.writeSampleData(track, buffer, info)
                        }
                        // Every dequeued buffer goes back to the codec, written or not, or the
                        // encoder would run out of output buffers.
                        encoder.releaseOutputBuffer(index, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                    }
                }
            }
            // Integer division: at 30 fps a frame lasts 33 ms, so a 3000 ms video of 90 frames is
            // filmed in about 2970 ms.
            val frameMillis = 1000L / options.frameRate
            val startTime = SystemClock.uptimeMillis()
            for (frame in 0 until options.totalFrames) {
                if (stopped) break
                val canvas = if (Build.VERSION.SDK_INT >= 23) input.lockHardwareCanvas() else input.lockCanvas(null)
                onDraw(canvas)
                input.unlockCanvasAndPost(canvas)
                drain(false)
                // Deadlines count from startTime, not from the last frame, so a late frame is
                // caught up by shorter or skipped sleeps.
                val wait = startTime + (frame + 1) * frameMillis - SystemClock.uptimeMillis()
                if (wait > 0) Thread.sleep(wait)
            }
            if (!stopped) {
                encoder.signalEndOfInputStream()
                drain(true)
            }
        } catch (e: Exception) {
            // The file stays incomplete; onFinish's save then reports the failure.
            ETool.logWarning(e)
        } finally {
            // stop may throw after a failure; runCatching lets release still run.
            runCatching { codec?.stop() }
            codec?.release()
            surface?.release()
            runCatching { if (track >= 0) muxer?.stop() }
            muxer?.release()
        }
        // Posted after release, so onFinish sees a closed file. After an exception it still runs;
        // after a stop it does not.
        if (!stopped) Handler(Looper.getMainLooper()).post(onFinish)
    }
}
