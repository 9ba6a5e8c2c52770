@file:JvmName("CommonAExt")

package app.util2

import android.content.Context
import androidx.annotation.ColorRes

// Kotlin forms used by the common tools (JSON formatter, money in words, browser).

/** Lazy without locking, for view bindings read on the main thread only. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The colour [resId] resolved with [context]'s theme. */
fun getColor(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)
