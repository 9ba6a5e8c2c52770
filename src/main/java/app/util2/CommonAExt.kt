@file:JvmName("CommonAExt")

package app.util2

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes

// Kotlin forms used by the common tools (JSON formatter, money in words, browser).

/** Lazy without locking, for view bindings read on the main thread only. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The colour [resId] resolved with [context]'s theme. */
fun getColor(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)

/** True when the text looks like a web address (CommonUtils.isUrl). */
fun String.isUrl(): Boolean = CommonUtils.isUrl(this)

/** Debounced click, the form BrowserHomeActivity names. */
fun View.clickWithDelay(delay: Long = 250L, action: (View) -> Unit) = ViewClickUtils.setThrottledClick(this, delay, action)

