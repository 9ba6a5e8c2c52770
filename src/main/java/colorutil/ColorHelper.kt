/*
 * Groups helpers that share no state: a table of Lottie attribute ids, a wrapper that runs a flow
 * collector and keeps an earlier cause when it fails, a color formatter producing an
 * alpha-prefixed hex string, and a factory for concurrent sorted maps.
 */
package colorutil

import android.graphics.Color
import com.pelnerix.etool.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap

object ColorHelper : MapFactory<ConcurrentSkipListMap<Comparable<Any>, Any>> {
    val LOTTIE_ATTRS = intArrayOf(
        R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_colorFilter,
        R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes,
        R.attr.lottie_fileName, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop,
        R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode,
        R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_scale,
        R.attr.lottie_speed, R.attr.lottie_url
    )

    /**
     * If the collector throws a different throwable, the earlier cause is attached to it as
     * suppressed, so neither is lost. The cause != e check avoids self-suppression, which
     * addSuppressed rejects.
     */
    suspend fun FlowCollector<*>.safeCollect(
        collector: suspend (FlowCollector<*>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            collector(this, cause)
        } catch (e: Throwable) {
            if (cause != null && cause != e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    /**
     * Builds "#AARRGGBB" using the alpha argument rather than the color's own alpha. For example,
     * red 0, green 255, blue 10 gives "#FF00FF0A". Values above 255 are not clamped and would
     * produce more than two digits.
     */
    fun colorToHex(color: Int, alpha: Int = 255, upperCase: Boolean = true): String {
        val r = Integer.toHexString(Color.red(color))
        val g = Integer.toHexString(Color.green(color))
        val b = Integer.toHexString(Color.blue(color))
        val f = Integer.toHexString(alpha)
        val a = StringBuffer()
        val r1 = if (r.length == 1) "0$r" else r
        val g1 = if (g.length == 1) "0$g" else g
        val b1 = if (b.length == 1) "0$b" else b
        val f1 = if (f.length == 1) "0$f" else f
        a.append("#")
        if (!upperCase) {
            a.append(f1)
            a.append(r1)
            a.append(g1)
            a.append(b1)
        } else {
            a.append(f1.uppercase(Locale.ROOT))
            a.append(r1.uppercase(Locale.ROOT))
            a.append(g1.uppercase(Locale.ROOT))
            a.append(b1.uppercase(Locale.ROOT))
        }
        return a.toString()
    }

    /**
     * Each call returns a new, empty map.
     */
    override fun createSortedMap() = ConcurrentSkipListMap<Comparable<Any>, Any>()
}
