/*
 * The unit and bar-size helpers forward to CommonUtils and ScreenUtilKt. The status bar pair finds
 * the view's activity and edits its window flags.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.util2.CommonUtils
import app.util2.ScreenUtilKt

fun dpToPx(dp: Float): Float = CommonUtils.dpToPx(dp)

fun Int.dpToPxInt(): Int = CommonUtils.dpToPxInt(this)

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = CommonUtils.dpToPxInt(dp)

fun statusBarHeight(): Int = ScreenUtilKt.statusBarHeight()

fun navigationBarHeight(): Int = ScreenUtilKt.navigationBarHeight()

/**
 * Unwraps ContextWrapper layers, such as a themed context, until an Activity appears. An
 * application context ends in null, which turns both callers into no-ops.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Lets the window of the view's activity draw under a transparent status bar, so a title bar
 * that reserves statusBarHeight() at its top shows its background behind the status bar.
 */
fun setTransparentStatusBar(view: View) {
    val window = view.context.findActivity()?.window ?: return
    // The translucent flag would draw its own scrim. Clearing it and letting the window draw the
    // bar background allows the transparent colour to show.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    val decorView = window.decorView
    decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/** Undoes setTransparentStatusBar: content is laid out below the status bar again. */
fun resetStatusBar(view: View) {
    val window = view.context.findActivity()?.window ?: return
    val decorView = window.decorView
    // Only LAYOUT_FULLSCREEN is cleared. LAYOUT_STABLE stays set, and the bar colour and window
    // flags are left as they are.
    decorView.systemUiVisibility = decorView.systemUiVisibility and
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
}
