@file:JvmName("ViewClickExt")

package app.util2

import android.view.View
import kotlin.jvm.internal.Ref

// Extension forms of the ViewClickUtils statics, for Kotlin callers.

/** Debounced click: taps within [delay] ms of the last handled one are dropped. */
fun View.setClickWithDelay(delay: Long = 250L, action: (View) -> Unit) =
    ViewClickUtils.setThrottledClick(this, delay, action)

/** Debounced long click: long presses within [delay] ms of the last handled one are dropped. */
fun View.setLongClickWithDelay(delay: Long = 250L, action: (View) -> Unit) =
    setOnLongClickListener(DebounceLongClickListener(Ref.LongRef(), delay, action, this))

/** Press and hold: [touchUpAction] runs every [delay] ms while the view is held. */
fun View.setTouchAction(delay: Long = 5L, touchUpAction: (View) -> Unit) =
    ViewClickUtils.setTouchAction(this, delay, touchUpAction, 0)

/** Debounced click, the form BrowserHomeActivity names. */
fun View.clickWithDelay(delay: Long = 250L, action: (View) -> Unit) = ViewClickUtils.setThrottledClick(this, delay, action)
