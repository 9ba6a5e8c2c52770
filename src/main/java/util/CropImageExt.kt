/*
 * Every function forwards to CommonUtils or ViewClickUtils except reScaleTextSize, which walks the
 * view tree itself and changes only TextViews.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util2.CommonUtils
import app.util2.ViewClickUtils

/** Kotlin forms of the CommonUtils / ViewClickUtils helpers, as the crop screen calls them. */

/** This colour resource, resolved with the application context. */
fun Int.getColor(): Int = CommonUtils.getColor(this, null, 2)

/** This colour resource, resolved with [context]. */
fun Int.resolveColor(context: Context): Int = CommonUtils.getColor(this, context)

/** This drawable resource, loaded with the application context. */
fun Int.getDrawable(): Drawable? = CommonUtils.getDrawable(this, null, 2)

/** This string resource, read with the application context. */
fun Int.getString(): String = CommonUtils.getString(this, null, 2)

/** Debounced click, 250 ms by default. */
fun View.setClickWithDelay(delay: Long = 250L, onClick: (View) -> Unit) =
    ViewClickUtils.setClickWithDelay(this, delay, onClick, 0)

/** Debounced click and long click; the click always uses the 250 ms default. */
fun View.setClickAndLongClick(delay: Long = 250L, onClick: (View) -> Unit = {}, longAction: (View) -> Unit = {}) =
    ViewClickUtils.setClickAndLongClick(this, delay, onClick, longAction, 0)

/** Multiplies the text size of this view, if it is a TextView, and of every TextView inside it by [factor]. */
fun View.reScaleTextSize(factor: Float) {
    if (this is TextView) {
        // Works in pixels because textSize is in pixels: 42 px text with factor 1.5 becomes 63 px.
        // Passing the same number as sp would scale it again by the font density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * factor)
    } else if (this is ViewGroup) {
        // Recursion reaches nested groups at any depth, and views that are neither kind are left
        // alone. Calling it twice compounds: factor 2 applied twice gives four times the size.
        for (i in 0 until childCount) {
            getChildAt(i).reScaleTextSize(factor)
        }
    }
}
