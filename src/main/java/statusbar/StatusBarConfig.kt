/*
 * Each setter stores its value and forwards it to the same ImmersionBar builder. Nothing reaches
 * the window until commit calls init, and the Java-style setters route through the Kotlin
 * properties.
 */
package statusbar

import android.app.Activity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar settings of one activity, collected on ImmersionBar and applied by [commit].
 * [style] picks the bar visibility: 1 hide status bar, 2 hide navigation bar, 3 hide both,
 * 4 show both (BarHide in that order). [translucent] lets content draw under the status bar.
 */
class StatusBarConfig private constructor(activity: Activity) {
    private val bar: ImmersionBar = ImmersionBar.with(activity)

    /** Colour resource of the status bar. */
    var backgroundColor: Int = 0
        set(value) {
            field = value
            bar.statusBarColor(value)
        }

    var style: Int = 0
        set(value) {
            field = value
            // style 1 maps to BarHide index 0. A value of 0, or one past the enum's size, throws
            // ArrayIndexOutOfBoundsException.
            bar.hideBar(BarHide.values()[value - 1])
        }

    var translucent: Boolean = false
        set(value) {
            field = value
            // The value is inverted: translucent true tells ImmersionBar not to fit system
            // windows.
            bar.fitsSystemWindows(!value)
        }

    fun setLightStatusBar(light: Boolean, alpha: Float) {
        bar.statusBarDarkFont(light, alpha)
    }

    fun setColor(color: Int) {
        backgroundColor = color
    }

    fun setLightMode(light: Boolean, alpha: Float) = setLightStatusBar(light, alpha)

    fun setFitsSystemWindow(fits: Boolean) {
        translucent = !fits
    }

    fun fullScreen() {
        bar.fullScreen(true)
    }

    fun commit() {
        // The settings collected above take effect only when this runs.
        bar.init()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = StatusBarConfig(activity)

        @JvmStatic
        fun with(activity: Activity) = create(activity)
    }
}
