package app.util2

import androidx.annotation.StringRes

/** Shows this string resource as a short toast on the current activity, like [showToast]. */
fun @receiver:StringRes Int.toastString() = showToast(this)
