/*
 * Turns timestamped pulse events from the heart-rate screen into beat feedback and, after enough
 * beats, a bpm reading. Each call uses the activity's shared state: the samples timestamp list,
 * the analyzer job, the binding views and the camera objects. A beat arriving 2000 ms or more
 * after the previous one clears the list. From the third sample each beat vibrates, plays an
 * animation and shows a countdown. At 18 samples the rate is computed from the last 15, the torch
 * and scanning views are switched off and the result fades in.
 */
package heartrate

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.tool.common.heartrate.HeartRateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.observer.ViewUtils.makeGone
import app.observer.ViewUtils.makeVisible

/**
 * This is an extension on CoroutineScope, so the timeout job launched at the end belongs to the
 * caller's scope.
 */
val onBeatCoroutine: suspend CoroutineScope.(HeartRateActivity) -> Unit = { activity ->
    activity.run {
        // Cancelling the pending analyzer job first stops an earlier 2-second timeout from
        // resetting the tips right after this beat.
        val onBeatTip: () -> Unit = {
            // 震动反馈
            analyzer?.cancel()
            (SystemServiceProvider.requireSystemService(
                Context.VIBRATOR_SERVICE,
                "null cannot be cast to non-null type android.os.Vibrator"
            ) as Vibrator).run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This is a 50 ms pulse at amplitude 1, the weakest level in VibrationEffect's
                    // 1 to 255 range.
                    vibrate(VibrationEffect.createOneShot(50, 1))
                } else {
                    @Suppress("DEPRECATION")
                    vibrate(50)
                }

            }

            binding.run {
                tvTips.text = getString(R.string.heart_rate_tips2)
                makeVisible(animateView)

                // The countdown shows how many samples are still needed; with 5 samples it reads
                // 13.
                if (samples.size >= 3) {
                    makeVisible(tvProgress)
                    tvProgress.text =
                        getString(R.string.heart_rate_tips4, 18 - samples.size)
                }
                animateView.run {
                    // Cancelling before playing restarts the animation from its beginning on every
                    // beat.
                    cancelAnimation()
                    playAnimation()
                    run {
                        // Old listeners are removed so that a new one does not pile up on each
                        // beat.
                        removeAllAnimatorListeners()
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                makeGone(binding.animateView)
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                        })
                    }
                }
            }

        }
        val time = System.currentTimeMillis()
        // 判断上一次的脉冲是否满足两秒的间隔条件
        if (samples.isNotEmpty() && time - samples.last() >= 2000L) {
            binding.run {
                makeGone(tvProgress)
                tvTips.text = getString(R.string.heart_rate_tips5)
            }
            samples.clear()
        } else {
            // 向数据源中添加信息
            samples.add(time)
            // 可以开始做反馈了
            if (samples.size >= 3) {
                onBeatTip()
            }
            // 进行心率计算
            if (samples.size >= 18) {
                firstFrame = false
                cameraSettings?.clearAnalyzer()
                // This view skips the first three samples, which leaves 15 timestamps and 14 gaps.
                val subList = samples.subList(3, samples.size)
                binding.run {
                    makeGone(viewFinder)
                    makeGone(tvTips)
                    makeGone(tvProgress)
                    makeGone(maskView)
                    makeGone(animateView)
                    cameraHolder?.cameraControl?.enableTorch(false)

                    // Each beat is the average gap between the first and last sample kept (15
                    // samples, 14 gaps), and 60000 ms divided by it gives the rate. For example,
                    // a 14000 ms span gives 1000 ms per beat, which is 60 bpm.
                    val bpm = 60 * 1000 / ((subList.last() - subList.first()) / (subList.size - 1f))
                    tvResult.text = getString(R.string.heart_rate_tips3, bpm.roundToInt())
                    // subList is a view backed by samples, so the bpm has to be computed before
                    // this clear.
                    samples.clear()

                    ViewAnimator.animate(tvResult).run {
                        property("alpha", 0f, 1f)
                        property("translationY", -100f, 0f)
                        decelerate().run {
                            // The start listener sets alpha to 0 before making the view visible,
                            // so it does not flash at full opacity.
                            startListener = AnimationListener.Start {
                                binding.tvResult.run {
                                    alpha = 0f
                                    visibility = View.VISIBLE
                                }
                            }
                            duration = 300
                            start()
                        }
                    }
                }
            }
        }
        // 两秒后隐藏进度并更新提示
        analyzer = launch {
            delay(2000)
            makeGone(binding.tvProgress)
            binding.tvTips.text = getString(R.string.heart_rate_tips5)
        }
    }
}
