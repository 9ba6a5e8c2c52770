@file:JvmName("LongClickExt")

package app.util2

import android.view.View

/** Debounced long click only; a plain click does nothing. */
fun View.setClickNoneTouchAndLongClick(delay: Long = 250L, onLongClick: (View) -> Unit) =
    ViewClickUtils.setClickAndLongClick(this, delay, null, onLongClick, 2)
