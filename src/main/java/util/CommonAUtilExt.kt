@file:JvmName("CommonAUtilExt")

package util

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import app.util2.ViewClickUtils
import app.util2.CommonUtils
import app.util2.ScreenUtilKt

// Kotlin forms of CommonUtils / ScreenUtilKt statics named by the browser screen.

fun dpToPx(dp: Float): Float = CommonUtils.dpToPx(dp)

fun getColor(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)

fun String.isUrl(): Boolean = CommonUtils.isUrl(this)

fun navigationBarHeight(): Int = ScreenUtilKt.navigationBarHeight()

// Click forms taking the browser's compiled click actions (Java classes implementing raw Function1).

@Suppress("UNCHECKED_CAST")
fun View.setClickWithDelay(delay: Long = 250L, action: Function1<View, *>) =
    ViewClickUtils.setThrottledClick(this, delay, action as (View) -> Unit)

@Suppress("UNCHECKED_CAST")
fun View.setClickAndLongClick(delay: Long = 250L, action: Function1<View, *>, longAction: Function1<View, *>) =
    ViewClickUtils.setClickAndLongClick(this, delay, action as (View) -> Unit, longAction as (View) -> Unit, 0)

/** Short toast over the current activity (call on the main thread). */
fun showShortToast(text: String) {
    com.pelnerix.etool.base.manager.ActivityTracker.currentBaseActivity()?.let {
        android.widget.Toast.makeText(it, text, android.widget.Toast.LENGTH_SHORT).show()
    }
}
