@file:JvmName("CommonCExt")

package app.util2

import androidx.annotation.StringRes

// Kotlin forms used by the clock, drawing board and camera screens.

fun dpToPxInt(dp: Int): Int = CommonUtils.dpToPxInt(dp)

fun navigationBarHeight(): Int = ScreenUtilKt.navigationBarHeight()

/** Short toast of this text on the current activity, like showToast. */
fun String.toastString() = showToast()

/** Short toast of this string resource on the current activity, like showToast. */
fun @receiver:StringRes Int.toastString() = showToast(this)
