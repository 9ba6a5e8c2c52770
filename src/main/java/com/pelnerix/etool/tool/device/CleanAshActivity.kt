/*
 * Plays a bundled sound together with a repeating vibration; a button starts it, and pause,
 * completion or destruction stop it. Tapping start shows a confirmation dialog unless confirmed is
 * set. startClean then loads the raw resource into the lazily built MediaPlayer and prepares it
 * asynchronously, and onPrepared starts playback plus a looping vibration. The running flag blocks
 * a second start and lets onPrepared skip playback after a stop. stopCleaning resets the player
 * and swaps the start and pause buttons back.
 */
package com.pelnerix.etool.tool.device

import android.Manifest
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.databinding.ActivityCleanAshBinding
import app.base.BaseToolActivity
import app.util2.CommonUtils
import app.util.setClickWithDelay
import app.util2.ToastShowJob
import app.observer.setGone
import app.observer.setVisible
import app.permission.requestPermissions
import app.dialog3.MessageDialog
import app.device.ui.DismissDialogAction
import app.device.ui.DismissDialogThenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HostAndPathAnno(hostAndPath = "tool_device/clean_ash")
class CleanAshActivity : BaseToolActivity(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {

    override val toolId: Int = ToolManager.instance.getIdByPath("tool_device/clean_ash")

    val binding: ActivityCleanAshBinding by lazy {
        ActivityCleanAshBinding.inflate(layoutInflater)
    }

    val vibrator: Vibrator by lazy {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Built on first use with a music content type; the same instance is reused for every start
     * and released in onDestroy.
     */
    val mediaPlayer: MediaPlayer by lazy {
        val audioAttributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(audioAttributes)
        mediaPlayer
    }

    private var running = false

    /**
     * When true, startClean runs without the confirmation dialog.
     */
    @JvmField
    var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.clean_ash))
        binding.btnStart.setClickWithDelay(block = {
            fun startClean() {
                if (running) {
                    return
                }
                running = true
                binding.btnStart.setGone()
                binding.btnPause.setVisible()
                mediaPlayer.setOnPreparedListener(this)
                mediaPlayer.setOnCompletionListener(this)
                mediaPlayer.isLooping = false
                // The raw resource's descriptor is closed right after setDataSource, which has
                // taken the offset and length of the sound within it.
                val soundFile = resources.openRawResourceFd(R.raw.clean_ash)
                mediaPlayer.setDataSource(soundFile.fileDescriptor, soundFile.startOffset, soundFile.length)
                soundFile.close()
                // Preparation runs in the background and playback begins in onPrepared, so the
                // listeners must be set before this call.
                mediaPlayer.prepareAsync()
            }
            if (!confirmed) {
                MessageDialog.Builder(this@CleanAshActivity).apply {
                    setContent(getString(R.string.clean_ash_tips))
                    gravity = Gravity.CENTER
                    setLeftText(getString(R.string.cancel))
                    setRightText(getString(R.string.start))
                    leftTextColor = CommonUtils.getColor(R.color.gray1, this@CleanAshActivity)
                    rightTextColor = CommonUtils.getColor(R.color.on_surface, this@CleanAshActivity)
                    // Cancel only dismisses the dialog; Start dismisses it and then runs
                    // startClean.
                    setOnLeftClick(DismissDialogAction.INSTANCE as (MessageDialog) -> Unit)
                    setOnRightClick(DismissDialogThenAction(this@CleanAshActivity) { startClean() } as (MessageDialog) -> Unit)
                }.build().show()
            } else {
                startClean()
            }
        })
        binding.btnPause.setClickWithDelay(block = {
            stopCleaning()
        })
    }

    fun stopCleaning() {
        running = false
        mediaPlayer.stop()
        // reset returns the player to its idle state, which the next startClean needs before it
        // can set the data source again.
        mediaPlayer.reset()
        vibrator.cancel()
        binding.btnStart.setVisible()
        binding.btnPause.setGone()
    }

    override fun onPrepared(p0: MediaPlayer?) {
        if (running) {
            mediaPlayer.start()
            // Vibration starts inside the permission callback, so it runs only if that callback is
            // invoked, and only after the sound is already playing.
            requestPermissions(arrayOf(Manifest.permission.VIBRATE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Timings alternate off and on, starting with off: 0 ms wait, 50 ms on, 50
                    // off, 50 on, 50 off. Repeat index 0 loops the whole pattern until cancel.
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(0, 50, 50, 50, 50), 0
                        )
                    )
                } else {
                    // The older call gets the same 50 ms on, 50 ms off rhythm from a shorter
                    // pattern, also looped from index 0.
                    vibrator.vibrate(longArrayOf(0, 50, 50), 0)
                }
            }
        }
    }

    override fun onCompletion(p0: MediaPlayer?) {
        val tips = CommonUtils.getString(R.string.clean_ash_complete)
        if (tips.isNotEmpty()) {
            val currentBaseActivity = ActivityTracker.currentBaseActivity()
            if (currentBaseActivity != null) {
                currentBaseActivity.launch(Dispatchers.Main) {
                    ToastShowJob(currentBaseActivity, tips)
                }
            }
        }
        // The finished sound also ends the vibration and brings back the start button.
        stopCleaning()
    }

    override fun onDestroy() {
        mediaPlayer.stop()
        // release frees the player for good, and the repeating vibration is cancelled so it does
        // not outlast the activity.
        mediaPlayer.release()
        vibrator.cancel()
        super.onDestroy()
    }
}
