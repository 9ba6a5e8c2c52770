/*
 * Shows a draggable floating countdown to the "end_time" value read from mData. The seconds label
 * refreshes every 50 ms on the main thread, and the loop starts when a drag begins. The view drops
 * to half opacity while it moves and returns to full on release. When less than a second remains,
 * it toasts, vibrates for one second and removes the "screen_clock" view, which is what the close
 * button also does.
 */
package app.clock

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import app.base.BaseApplication
import app.databinding.LayoutScreenClockBinding
import app.floating.DraggableFloatView
import app.floating.FloatViewManager
import app.util2.DateFormatter
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScreenClockView(context: Context) : DraggableFloatView(context) {
    private val binding: LayoutScreenClockBinding
    private var updateJob: Job? = null

    init {
        binding = LayoutScreenClockBinding.inflate(LayoutInflater.from(BaseApplication.getInstance()), null, false)
        addView(binding.root)

        // 设置关闭按钮点击事件
        binding.btnClose.setClickWithDelay {
            FloatViewManager.removeView2("screen_clock")
        }
    }

    override fun onPositionChanged(x: Int, y: Int) {
        setAlpha(0.5f)
    }

    override fun onTouchUp() {
        setAlpha(1.0f)
    }

    override fun onDragStart() {
        val endTime = mData.getLongExtra("end_time", 0)
        // A missing or zero end_time leaves the title and label untouched and starts no loop.
        if (endTime == 0L) return
        binding.tvTitle.text = "离${DateFormatter.formatTime(endTime, "HH:mm:ss")}还剩"
        updateJob = launch(Dispatchers.Main) {
            while (isActive) {
                var time = endTime - System.currentTimeMillis()
                // An end time that has already passed counts as the same clock time tomorrow. For
                // example, ending at 08:00 when it is 09:00 gives -3,600,000 ms, plus 86,400,000
                // makes 82,800,000 ms, shown as 82800秒.
                if (time < 0) time += 24 * 60 * 60 * 1000
                val second = time / 1000

                // Integer division makes this true for any remainder from 0 to 999 ms.
                if (second == 0L) {
                    // 倒计时结束：提示、振动并移除视图
                    showToast(R.string.count_down_finish)
                    val vibrator = SystemServiceProvider.requireSystemService("vibrator",
                        "null cannot be cast to non-null type android.os.Vibrator") as Vibrator
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(1000L, 1))
                    } else {
                        vibrator.vibrate(1000L)
                    }
                    FloatViewManager.removeView2("screen_clock")
                } else {
                    binding.tvTime.text = "${second}秒"
                }
                delay(50)
            }
        }
    }
}
