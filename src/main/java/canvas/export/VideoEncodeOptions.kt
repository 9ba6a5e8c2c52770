package canvas.export

import java.io.File

/**
 * What CanvasVideoExporter writes: an H.264 MP4 of [duration] ms at [frameRate] frames a second,
 * [width] x [height] px, into [outputFile].
 */
data class VideoEncodeOptions(
    val outputFile: File,
    val duration: Long,
    @JvmField val width: Int = 1280,
    @JvmField val height: Int = 720,
    val frameRate: Int = 30,
    val bitRate: Int = 4_000_000
) {
    /** Number of frames the video holds. */
    @JvmField
    val totalFrames: Int = (duration * frameRate / 1000).toInt()
}
