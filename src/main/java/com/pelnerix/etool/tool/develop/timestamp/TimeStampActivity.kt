/*
 * Shows a live current timestamp and formatted time, and converts an entered timestamp to a
 * formatted date in seconds or milliseconds. onCreate wires everything: a coroutine loop calls
 * refreshNowTexts every second, and the radio group calls setTimeUnit, which stores timeUnit,
 * resets the input and refreshes. timeUnit is the shared state read by refreshNowTexts, the
 * convert button and the picker handler, which multiply second values by 1000 before use. Copy
 * clicks put view text on the clipboard and toast through the activity ActivityTracker reports. A
 * one-time guide hides on tap or after five seconds and clears its setting.
 */
package com.pelnerix.etool.tool.develop.timestamp

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.github.florent37.viewanimator.ViewAnimator
import app.base.BaseToolActivity
import app.clipboard.ClipboardCopier
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.databinding.ActivityTimeStampBinding
import app.timepicker.TimePickerDialogFragment as DateTimePickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.ETool
import app.storage.AppSettings
import app.observer.makeGone
import app.observer.makeVisible
import app.util2.CommonUtils
import app.util2.DateFormatter
import app.util2.setClickWithDelay

/**
 * 时间戳工具页：展示当前时间戳与格式化时间，支持秒/毫秒单位切换及时间戳转换。
 */
@HostAndPathAnno(hostAndPath = "tool_develop/time_stamp")
class TimeStampActivity : BaseToolActivity() {

    override val toolId: Int = ToolManager.getIdByPath("tool_develop/time_stamp")
    val binding: ActivityTimeStampBinding by lazy {
        ActivityTimeStampBinding.inflate(layoutInflater)
    }
    /**
     * Only setTimeUnit changes this in the code shown; it starts at seconds, which is why the
     * input field is reset to a seconds value below.
     */
    @JvmField var timeUnit: Int = UNIT_SECOND // 0-秒；1-毫秒

    companion object {
        // 时间单位，默认为秒
        private const val UNIT_SECOND = 0
        private const val UNIT_MILLION_SECOND = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.time_stamp))

        // 定时刷新当前时间戳与格式化时间
        launch {
            // The loop never ends by itself; it stops only when the scope that launch runs in is
            // cancelled.
            while (true) {
                refreshNowTexts()
                delay(1000)
            }
        }

        // 初始化为当前毫秒时间戳及格式化时间
        val now = System.currentTimeMillis()
        binding.etTimeStamp.setText(now.toString())
        binding.tvFormatTime.text = DateFormatter.formatTime(now, "yyyy年MM月dd日 HH:mm:ss")
        // Overwrites the millisecond text set above with seconds so the field matches the default
        // unit, e.g. 1700000000123 becomes 1700000000.
        binding.etTimeStamp.setText(((System.currentTimeMillis()) / 1000).toString())

        // Checked IDs other than the two radio buttons are ignored and leave the unit unchanged.
        binding.rgTimeCell.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_second -> setTimeUnit(UNIT_SECOND)
                R.id.rb_million_second -> setTimeUnit(UNIT_MILLION_SECOND)
            }
        }

        binding.tvNowTimestamp.setClickWithDelay {
            val text = binding.tvNowTimestamp.text.toString()
            val copyText = ClipboardCopier.copy(
                null,
                text,
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                R.string.copy_success
            )
            // An empty result skips the toast; the toast is posted on the main dispatcher of the
            // current tracked activity, and nothing shows if the tracker returns null.
            if (copyText.isNotEmpty()) {
                ActivityTracker.currentBaseActivity()?.let { activity ->
                    activity.launch(Dispatchers.Main) {
                        Toast.makeText(activity, copyText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        binding.tvNowFormatTime.setClickWithDelay {
            val text = binding.tvNowFormatTime.text.toString()
            val copyText = ClipboardCopier.copy(
                null,
                text,
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                R.string.copy_success
            )
            if (copyText.isNotEmpty()) {
                ActivityTracker.currentBaseActivity()?.let { activity ->
                    activity.launch(Dispatchers.Main) {
                        Toast.makeText(activity, copyText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        binding.btnTransform.setClickWithDelay {
            // Empty input leaves the formatted text unchanged instead of showing the failure
            // message.
            if (binding.etTimeStamp.text.isNullOrEmpty()) {
                return@setClickWithDelay
            }
            val tv = binding.tvFormatTime
            tv.text = try {
                // Non-numeric or out-of-range text makes toLong throw, which the catch turns into
                // the failure text; in seconds mode 1700000000 becomes 1700000000000 ms before
                // formatting.
                var timeStamp = binding.etTimeStamp.text.toString().toLong()
                if (timeUnit == UNIT_SECOND) {
                    timeStamp *= 1000
                }
                DateFormatter.formatTime(timeStamp, "yyyy年MM月dd日 HH:mm:ss")
            } catch (e: Exception) {
                ETool.logError(e)
                getString(R.string.transform_failed)
            }
        }
        // 点击格式化时间弹出日期时间选择器
        binding.tvFormatTime.setClickWithDelay {
            // Parses like the convert button, but bad input falls back to the current time so the
            // picker still opens.
            val timeStamp = try {
                var stamp = binding.etTimeStamp.text.toString().toLong()
                if (timeUnit == UNIT_SECOND) {
                    stamp *= 1000
                }
                stamp
            } catch (e: Exception) {
                ETool.logError(e)
                System.currentTimeMillis()
            }
            // The picker always receives milliseconds, whatever unit the field is in.
            DateTimePickerFragment(
                timeStamp,
                false,
                CommonUtils.getString(R.string.choose_date_time),
                TimeStampUpdater(this)
            ).show(supportFragmentManager, "date_time_picker")
        }
        binding.tvFormatTime.setOnLongClickListener {
            val text = binding.tvFormatTime.text.toString()
            val copyText = ClipboardCopier.copy(
                null,
                text,
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                R.string.copy_success
            )
            if (copyText.isNotEmpty()) {
                ActivityTracker.currentBaseActivity()?.let { activity ->
                    activity.launch(Dispatchers.Main) {
                        Toast.makeText(activity, copyText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Returning true consumes the long press, so the tap handler above does not also run
            // on release.
            true
        }

        // Both the tap and the timeout clear this flag, so the guide appears only until it is
        // first dismissed.
        if (AppSettings.INSTANCE.guideCopyTime) {
            binding.guideView.apply {
                makeVisible()
                setTriAnglePosition(0)
                setContent(getString(R.string.copy_time_tips))
                setClickWithDelay {
                    this@TimeStampActivity.binding.guideView.makeGone()
                    AppSettings.INSTANCE.guideCopyTime = false
                }
            }
            // Slides the guide up 100 pixels while fading it in over 500 ms, slowing toward the
            // end.
            ViewAnimator.animate(binding.guideView).apply {
                property("translationY", 100f, 0f)
                property("alpha", 0f, 1f)
                viewAnimator.duration = 500
            }.decelerate().start()

            // If the user already tapped the guide, this hides it again and writes false again,
            // repeating the same state.
            launch {
                delay(5000)
                binding.guideView.makeGone()
                AppSettings.INSTANCE.guideCopyTime = false
            }
        }
    }

    /**
     * Switching unit replaces the typed value with the current time in the new unit rather than
     * converting it; the refresh updates the top row at once instead of up to a second later.
     */
    fun setTimeUnit(unit: Int) {
        this.timeUnit = unit
        when (unit) {
            UNIT_SECOND -> {
                binding.etTimeStamp.setText((System.currentTimeMillis() / 1000).toString())
            }

            UNIT_MILLION_SECOND -> {
                binding.etTimeStamp.setText(System.currentTimeMillis().toString())
            }
        }
        refreshNowTexts()
    }

    fun refreshNowTexts() {
        val now = System.currentTimeMillis()
        // For now = 1700000000123 this gives 1700000000 in seconds mode and the full value in
        // milliseconds mode.
        val stamp = if (timeUnit == UNIT_SECOND) now / 1000 else now
        binding.tvNowTimestamp.text = stamp.toString()
        binding.tvNowFormatTime.text = DateFormatter.formatNow("yyyy年MM月dd日 HH:mm:ss")
    }
}
