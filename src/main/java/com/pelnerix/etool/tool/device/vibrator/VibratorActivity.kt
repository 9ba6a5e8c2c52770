/*
 * A screen that drives the device vibrator from user settings. The duration and interval fields
 * write positive values into the shared config. The continuous switch's listener receives this
 * activity. Start cancels any running vibration and then plays a pattern built from the config.
 * Stop and onDestroy cancel it.
 */
package com.pelnerix.etool.tool.device.vibrator

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import app.base.BaseToolActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import databinding.VibratorBinding
import util.setClick
import vibration.ContinuousSwitchListener
import vibration.VibratorConfig

@HostAndPathAnno(hostAndPath = "tool_device/vibrator")
class VibratorActivity : BaseToolActivity() {

    private val binding by lazy { VibratorBinding.inflate(layoutInflater) }

    /**
     * The input listeners write this state and vibrate() reads it. It is public, and this activity
     * is handed to the continuous switch listener.
     */
    val config = VibratorConfig()

    private val vibrator by lazy {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val pageId = ToolManager.instance.getIdByPath(PATH)

    override val toolId: Int get() {
        return pageId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.vibrator)

        binding.etDuration.apply {
            hint = "${config.duration}${getString(R.string.vibrate_millisecond)}"
            // Non-numeric text makes toLong throw, and runCatching swallows it, so the previous
            // duration stays. Zero or negative values clear the field instead.
            setTextChangeListener { str ->
                runCatching {
                    val value = str.toLong()
                    if (value > 0) {
                        config.duration = value
                    } else {
                        binding.etDuration.setText("")
                    }
                }
            }
        }
        // Same rules as the duration field. The interval stays null until a positive number is
        // entered.
        binding.etInterval.setTextChangeListener { str ->
            runCatching {
                val value = str.toLong()
                if (value > 0) {
                    config.interval = value
                } else {
                    binding.etInterval.setText("")
                }
            }
        }
        binding.scContinuously.setOnCheckedChangeListener(ContinuousSwitchListener(this))
        binding.btnStart.setClick {
            // Cancelling first means a new pattern replaces a running one.
            vibrator.cancel()
            // Continuous mode passes 0, which loops the whole pattern from its start. Otherwise -1
            // plays it once.
            vibrate(if (config.continuously) 0 else -1)
        }
        binding.btnStop.setClick { vibrator.cancel() }
    }

    /**
     * 震动
     * @param repeat 从timings数组的哪个位置开始重复；传0表示从头无限循环，
     *               直到调用[Vibrator.cancel]方法结束；传-1，则不循环震动。
     */
    private fun vibrate(repeat: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing interval means no pause, so the two pulses run back to back.
            val interval = config.interval ?: 0L
            // Duration 500 with interval 200 gives timings [0,500,200,500,200]: two 500 ms pulses,
            // each followed by a 200 ms pause.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    // 震动数组：第一个元素表示延迟开始的时间，随后的元素依次表示震动和暂停的时长，例如：(2000,1000,4000,3000)
                    // 表示延迟2秒后震动一秒，暂停4秒再震动3秒
                    /* timings = */ longArrayOf(0L, config.duration, interval, config.duration,interval),
                    /* repeat = */ repeat
                )
            )
        } else {
            // Older APIs get a shorter pattern with one pulse and one pause per cycle.
            @Suppress("DEPRECATION")
            vibrator.vibrate(/* pattern = */ longArrayOf(
                0L,
                config.duration,
                config.interval ?: 0L
            ),/* repeat = */ repeat)
        }
    }

    override fun onDestroy() {
        vibrator.cancel()    //Activity销毁时取消震动
        super.onDestroy()
    }

    companion object {
        private const val PATH = "tool_device/vibrator"
    }
}
