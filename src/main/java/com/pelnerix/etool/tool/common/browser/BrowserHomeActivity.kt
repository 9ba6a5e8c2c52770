/*
 * Runs a home screen whose URL field turns typed text into a web address or a search query and
 * opens it on the browser route. onCreate wires the views, then clicks helperSpace itself to play
 * the intro: the hint slides left, the field takes focus and the keyboard opens, then the go
 * button fades in. A keyboard detector lifts the URL box and title while the keyboard is up, drops
 * them when it hides, and shows a shortcut row above it. openUrl sets keyboardShown, which makes
 * the hide callback leave the box raised; onResume then animates it back down.
 */
package com.pelnerix.etool.tool.common.browser

import android.os.Bundle
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import app.base.BaseActivity
import app.browser.actions.HomeStopListener
import app.browser.actions.HomeUrlSubmitListener
import app.navigation.NavigationHelper
import app.observer.awaitPost
import app.observer.fadeIn
import app.observer.makeGone
import app.observer.makeInvisible
import app.observer.makeVisible
import app.observer.setVisible
import kotlin.lazy as LazyFactory
import app.util2.clickWithDelay
import app.util2.isUrl
import app.util2.hideKeyboard
import app.util2.insertText
import app.util2.showKeyboard
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.KeyBoardDetector
import com.pelnerix.etool.databinding.ActivityBrowserHomeBinding
import kotlinx.coroutines.launch

@HostAndPathAnno(hostAndPath = "tool_common/browser_home")
class BrowserHomeActivity : BaseActivity() {

    /**
     * Upward shift measured on the first keyboard show and reused afterwards; 0 means it has not
     * been measured yet.
     */
    private var keyboardOffset = 0f

    private val enabled = true

    /**
     * Forwarded to the browser route; -1 when the launching intent has no such extra.
     */
    private val funcId by LazyFactory {
        intent.getIntExtra("func_id", -1)
    }

    override fun isTitleEnabled(): Boolean
        = false

    override fun isLightStatusBar(): Boolean
        = enabled

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later getBinding
     * call returns that same instance.
     */
    private val binding = LazyFactory {
        ActivityBrowserHomeBinding.inflate(layoutInflater)
    }
    /**
     * openUrl appends the trimmed non-URL input directly to this prefix.
     */
    private val searchUrlPrefix = "https://www.baidu.com/s?wd="

    /**
     * Set by openUrl; while true, the keyboard-hidden callback keeps the box raised and onResume
     * animates it down.
     */
    @JvmField var keyboardShown = false

    fun getBinding() = binding.value

    private val keyboardDetector by LazyFactory { KeyBoardDetector(this) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * keyboardShown is set before the empty check, so even an empty submit keeps the box raised on
     * later keyboard hides.
     */
    fun openUrl() {
        keyboardShown = true
        var url = (getBinding().etUrl.text ?: "").toString().trim()
        if (url.isEmpty()) {
            return
        }

        // 隐藏键盘
        getBinding().etUrl.hideKeyboard()

        // Input that looks like a URL gets https when it has no http or https scheme; anything
        // else becomes a search query.
        if (url.isUrl()) {
            if (!URLUtil.isNetworkUrl(url)) {
                url = "https://$url"
            }
        } else {
            // Text that fails isUrl, such as "hello world", is sent as a search query.
            url = searchUrlPrefix + url
        }

        // Carries funcId and the final url to the browser route, entering with a centre-expand
        // animation.
        val request = NavigationHelper.createNavigation(this)
        request.path("tool_common/browser")
        request.putInt("func_id", funcId)
        request.putString("key_url", url)
        request.enterAnim = R.anim.expand_in_center
        request.navigate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)

        getBinding().textTitle.fadeIn(800)

        // Hint offset example: hint left 200, box left 40 gives -(200-40-10) = -150, leaving the
        // hint 10px inside the box's left edge.
        getBinding().helperSpace.clickWithDelay(action = {
            ViewAnimator.animate(
                getBinding().tvHint
            ).property(
                "translationX",
                0f,
                // 提示文字左移到输入框左侧
                -(getBinding().tvHint.left - getBinding().layoutUrl.left - 10).toFloat()
            ).apply {
                // The start listener hides helperSpace, so this intro cannot be triggered again,
                // then focuses the field and opens the keyboard.
                viewAnimator.apply {
                    duration = 250L
                    startListener = AnimationListener.Start {
                        getBinding().apply {
                            helperSpace.makeGone()
                            etUrl.requestFocus()
                            etUrl.showKeyboard()
                        }
                    }
                    stopListener = HomeStopListener(this@BrowserHomeActivity, 1)
                }
            }.decelerate().thenAnimate(
                getBinding().btnGo,
                getBinding().sepLine
            ).property(
                // 显示btnGo
                "alpha",
                0f, 1f
            ).decelerate().apply {
                duration = 300L
            }.start()
        })

        getBinding().btnGo.clickWithDelay(action = {
            openUrl()
        })

        // The clear icon is shown only while the field holds text.
        getBinding().etUrl.textChangeListener = { s: String ->
            getBinding().ivClear.setVisible(s.isNotEmpty())
        }

        getBinding().ivClear.clickWithDelay(action = {
            getBinding().etUrl.text?.clear()
        })

        getBinding().etUrl.setOnEditorActionListener(HomeUrlSubmitListener(this))

        // Plays the intro once for each onCreate, with no user tap needed.
        getBinding().helperSpace.performClick()

        // A tap outside the controls closes the keyboard.
        getBinding().root.clickWithDelay(action = {
            getBinding().etUrl.hideKeyboard()
        })

        getBinding().tvDot.clickWithDelay {
            getBinding().etUrl.insertText(".")
        }

        // Each shortcut except the dot hides itself after one use; the dot can be inserted any
        // number of times.
        getBinding().tvHttp.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText("http://")
        }

        getBinding().tvHttps.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText("https://")
        }

        getBinding().tvWww.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText("www")
        }

        getBinding().tvCom.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText(".com")
        }

        getBinding().tvCn.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText(".cn")
        }

        getBinding().tvNet.clickWithDelay {
            it.makeInvisible()
            getBinding().etUrl.insertText(".net")
        }

        keyboardDetector.addKeyboardListener(object : KeyBoardDetector.KeyboardListener {
            override fun onKeyboardShown(height: Int) {

                // A bottom margin equal to the keyboard height places the shortcut row just above
                // the keyboard.
                getBinding().helperLayout.makeVisible()
                getBinding().helperLayoutSepLine.makeVisible()
                (getBinding().helperLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = height

                // Waits for both views to be laid out again, so their screen positions reflect the
                // new margin.
                launch {
                    getBinding().layoutUrl.awaitPost()
                    getBinding().helperLayoutSepLine.awaitPost()

                    val origPos = IntArray(2)
                    getBinding().layoutUrl.getLocationOnScreen(origPos)

                    val toPos = IntArray(2)
                    getBinding().helperLayoutSepLine.getLocationOnScreen(toPos)

                    // Example: box top 900, height 120, separator top 700 gives 900+120-700 = 320,
                    // so the box bottom moves up onto the separator.
                    if (keyboardOffset == 0f) {
                        keyboardOffset = origPos[1] + getBinding().layoutUrl.height - toPos[1] * 1f
                    }

                    ViewAnimator.animate(
                        getBinding().layoutUrl,
                        getBinding().textTitle
                    ).property(
                        "translationY", -keyboardOffset
                    ).apply {
                        viewAnimator.duration = 500
                    }.decelerate().start()
                }
            }

            override fun onKeyboardHidden() {
                getBinding().helperLayout.makeGone()
                getBinding().helperLayoutSepLine.makeGone()

                // After openUrl the box stays raised, and onResume restores it instead.
                if (keyboardShown) {
                    return
                }

                ViewAnimator.animate(
                    getBinding().layoutUrl,
                    getBinding().textTitle
                ).property(
                    "translationY", 0f
                ).apply {
                    viewAnimator.duration = 500
                }.decelerate().start()

            }
        })
    }

    /**
     * On first launch keyboardShown is false, so only a return after openUrl animates here.
     */
    override fun onResume() {
        super.onResume()
        // Returning from the browser restores the box to its original position by clearing its
        // translation.
        if (keyboardShown) {
            ViewAnimator.animate(
                getBinding().layoutUrl,
                getBinding().textTitle
            ).property(
                "translationY", 0f
            ).apply {
                viewAnimator.duration = 500
            }.decelerate().apply {
                stopListener = HomeStopListener(this@BrowserHomeActivity, 0)
            }.start()
        }
    }
}
