package app.wallpaper2

import app.observer.gone
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperActivity
import kotlinx.coroutines.delay

/**
 * 延时隐藏操作引导提示。
 */
internal suspend fun showGuideCoroutine(activity: VideoWallpaperActivity) {
    // 延时5s
    delay(5000L)
    // 隐藏操作引导提示
    activity.binding.guideView.gone()
}
