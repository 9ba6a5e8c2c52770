/*
 * Both overloads end in String.showToast, so empty text or no current activity shows nothing.
 */
package app.util2

import androidx.annotation.StringRes

/** Short toasts on the current activity, the same as [showToast]. */
object UIUtil {
    fun showToast(@StringRes resId: Int) = CommonUtils.getString(resId, null, 2).showToast()

    fun showToast(text: String) = text.showToast()
}
