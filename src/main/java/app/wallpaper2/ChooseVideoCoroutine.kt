/*
 * Saves a picked video through LocalStorage on the IO dispatcher and then points the player view
 * at it. The GL surface, renderer and player binding are set up only on the first successful pick,
 * guarded by activity.flag. Later picks only swap the video path and reapply the mute state.
 */
package app.wallpaper2

import android.net.Uri
import android.opengl.GLSurfaceView
import app.observer.gone
import app.observer.visible
import app.storage.LocalStorage
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun chooseVideoCoroutine(activity: VideoWallpaperActivity, uri: Uri) {
    val viewModel = VideoWallpaperActivity.getViewModel(activity)
    //在IO线程中处理选中的视频
    viewModel.videoUri = withContext(Dispatchers.IO) { LocalStorage.saveFile(uri) }
    // If saving yields null, the toast is shown and the UI and flag are left unchanged.
    val videoUri = viewModel.videoUri ?: run {
        showToast(R.string.invalid_video)
        return
    }
    if (activity.flag.not()) {
        activity.binding.tvTips.gone()
        activity.binding.btnChoose1.gone()
        activity.binding.groupPlay.visible()

        activity.binding.playerView.apply {
            //将当前的播放器与VideoPlayerView绑定
            this.player = viewModel.player
            //设置EGL版本
            setEGLContextClientVersion(3)
            //创建一个渲染器
            sizeListener = VideoTextureRenderer(context)
            //暂停时保留EGL上下文
            preserveEGLContextOnPause = true
            // GLSurfaceView accepts the EGL version only before setRenderer and a renderer only
            // once, so this setup runs only behind the flag.
            setRenderer(sizeListener!!)
            //持续渲染
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
            //将播放器与渲染器绑定
            sizeListener?.attachPlayer(viewModel.player)
            //设置视频文件
            setVideoPath(videoUri)
            //添加回调
            holder.addCallback(this)
        }
    }
    activity.binding.playerView.apply {
        //设置视频文件
        setVideoPath(videoUri)
    }
    //静音控制
    viewModel.player.setMuted(activity.binding.btnMute.isSelected)
    //隐藏播放按钮
    activity.binding.btnPlay.gone()
    activity.flag = true
}
