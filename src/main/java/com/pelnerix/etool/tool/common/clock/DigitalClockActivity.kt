/*
 * Shows a fullscreen clock whose text size, seconds display (style), 12- or 24-hour mode (mode)
 * and two colours come from intent extras. A coroutine started in onCreate calls updateClock every
 * 50 ms to rewrite the ticker and the date line. Tapping the root swaps the two colours, and
 * isColorSwapped records which way round they are. After setup, the time and date slide in, an
 * orientation listener is enabled and the window goes fullscreen, including the display cutout on
 * Android 9 and later. finish adds a slide-out transition.
 */
package com.pelnerix.etool.tool.common.clock

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.base.BaseActivity
import app.util2.DateFormatter
import app.util2.dpToPxInt
import app.util2.setClickWithDelay
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.databinding.ActivityDigitalClockBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.listener.AnimationEndListener
import com.github.florent37.viewanimator.ViewAnimator
import app.sensor.ScreenOrientationListener

@HostAndPathAnno(hostAndPath = "tool_common/digital_clock")
class DigitalClockActivity : BaseActivity() {

  private val binding by lazy {
    ActivityDigitalClockBinding.inflate(layoutInflater)
  }
  /**
   * False while the background shows background_color; each tap flips it, so the next tap restores
   * the other arrangement.
   */
  private var isColorSwapped = false

  /**
   * Read lazily from the intent on first use: textSize is in dp (default 70), style 1 (the
   * default) adds seconds, and mode 0 (the default) gives 24-hour time.
   */
  private val textSize: Int by lazy { intent.getIntExtra("text_size", 70) }
  private val style: Int by lazy { intent.getIntExtra("style", 1) }
  private val mode: Int by lazy { intent.getIntExtra("mode", 0) }
  private val swipeBackEnabled = true

  override fun isTitleEnabled() = false

  override fun isPhotoEditPage() = swipeBackEnabled

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // 获取传递的参数
    val textColor = intent.getStringExtra("text_color") ?: "#FFFFFF"
    // Both values go through Color.parseColor, here and again on every tap, so they must be colour
    // strings such as #RRGGBB; an unparsable one throws.
    val backgroundColor = intent.getStringExtra("background_color") ?: "#000000"

    // 设置初始背景和文字颜色
    binding.root.setBackgroundColor(Color.parseColor(backgroundColor))

    binding.root.setClickWithDelay {
      // 交换文字颜色和背景颜色
      if (isColorSwapped) {
        binding.root.setBackgroundColor(Color.parseColor(backgroundColor))
        binding.tickerView.setTextColor(Color.parseColor(textColor))
      } else {
        binding.root.setBackgroundColor(Color.parseColor(textColor))
        binding.tickerView.setTextColor(Color.parseColor(backgroundColor))
      }
      // The date line copies whatever colour the ticker now has, so both texts switch together.
      binding.tvDate.setTextColor(binding.tickerView.textColor)
      // 更新颜色交换状态
      isColorSwapped = !isColorSwapped
    }
    binding.tickerView.setTextColor(Color.parseColor(textColor))
    // Converts the dp size from the extra to pixels, e.g. the default 70 dp, before assigning it
    // as the ticker's text size.
    binding.tickerView.textSize = dpToPxInt(textSize).toFloat()
    binding.tickerView.setCharacterLists(":", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    // 使用协程实时更新时间
    launch {
      while (isActive) {
        updateClock()
        // Polling every 50 ms makes a new second appear within about 50 ms; the whole date and
        // time text is rebuilt on each pass.
        delay(50)
      }
    }
    startEntranceAnimation()
    // 监听屏幕方向变化
    val isFirstRun = Ref.BooleanRef()
    // The listener gets fresh mutable holders, with isFirstRun starting true and isLandscape left
    // at its default false.
    isFirstRun.element = true
    val isLandscape = Ref.BooleanRef()
    ScreenOrientationListener(isLandscape, isFirstRun, this).enable()
    // 全屏，隐藏状态栏
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    // 隐藏状态栏并让布局延伸到全屏
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    val params: WindowManager.LayoutParams = window.attributes
    // 判断当前版本是否在9.0以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // This field exists only from API 28; SHORT_EDGES lets the layout extend into the cutout on
      // the short edges.
      params.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    // Writing the attributes back is what applies the cutout mode to the window.
    window.attributes = params
  }


  override fun finish() {
    // The transition is set right after finishing so that it plays for this exit: no enter
    // animation, bottom_out for the leaving screen.
    super.finish()
    // 退出时从底部滑出
    overridePendingTransition(0, R.anim.bottom_out)
  }

  private fun updateClock() {
    // 定义时间格式
    val timePattern = if (style == 1) {
      if (mode == 0) {
        "HH : mm : ss" // 24小时格式
      } else {
        "hh : mm : ss" // 12小时格式
      }
    } else {
      if (mode == 0) {
        "HH : mm" // 24小时格式
      } else {
        "hh : mm" // 12小时格式
      }
    }


    // 更新日期信息
    val datePattern = "yyyy/MM/dd" // 日期格式
    val currentDate = DateFormatter.formatNow(datePattern)
    // 正确获取当前星期并映射到数组索引
    val calendar = java.util.Calendar.getInstance()
    calendar.time = java.util.Date(System.currentTimeMillis())
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0 to 6,
    // e.g. Wednesday 4 becomes index 3.
    val dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1
    val currentWeekday = DateFormatter.WEEKDAYS[dayOfWeek]
    // 获取当前时间
    val currentHour = DateFormatter.formatNow("HH").toInt()
    // Example: hour 5 gives 凌晨, 12 gives 中午, 14 gives 下午, and 20 falls through to 晚上.
    val segment = when {
      // 0-5:凌晨 6-11上午 12中午 13-17下午 18-23晚上
      currentHour < 6 -> "凌晨"
      currentHour < 12 -> "上午"
      currentHour == 12 -> "中午"
      currentHour in 13..17 -> "下午"
      else -> "晚上"
    }

    binding.tvDate.text = "$currentDate $currentWeekday $segment"

    // 获取并更新时间文本
    val currentTime = DateFormatter.formatNow(timePattern)
    binding.tickerView.text = currentTime
  }

  /**
   * Moves the time and date together from 300 px below their place and fades them from half to
   * full opacity over one second, with deceleration.
   */
  private fun startEntranceAnimation() {
    // 准备多个属性的动画
    val animation = ViewAnimator.animate(binding.tickerView, binding.tvDate)
      .property("translationY", 300f, 0f) // Y 轴平移
      .property("alpha", 0.5f, 1f)        // 透明度从 0.5 到 1
      .duration(1000)                      // 动画持续时间
      .decelerate()
    // 设置动画结束监听器
    animation.stopListener = AnimationEndListener(this@DigitalClockActivity, 10)
    // 启动动画
    animation.start()
  }


}
