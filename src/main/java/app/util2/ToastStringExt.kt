package app.util2

import androidx.annotation.StringRes

/** Shows this string resource as a short toast on the current activity, like [showToast]. */
fun @receiver:StringRes Int.toastString() = showToast(this)

/** Short toast of this text on the current activity, like showToast. */
fun String.toastString() = showToast()
