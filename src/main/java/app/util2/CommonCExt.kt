@file:JvmName("CommonCExt")

package app.util2

// Kotlin forms used by the clock, drawing board and camera screens.

fun navigationBarHeight(): Int = ScreenUtilKt.navigationBarHeight()

/** Short toast of this text on the current activity, like showToast. */
fun String.toastString() = showToast()
