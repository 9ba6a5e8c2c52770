@file:JvmName("ViewClick")

package app.util

import android.view.View
import app.util2.ViewClickUtils

/** Debounced click: taps within [delay] ms of the last handled one are dropped. */
fun View.setClickWithDelay(delay: Long = 250L, block: (View) -> Unit) =
    ViewClickUtils.setThrottledClick(this, delay, block)
