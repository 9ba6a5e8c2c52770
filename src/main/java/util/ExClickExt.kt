package util

import android.view.View
import app.util2.ViewClickUtils

/** Debounced click (250 ms by default); Kotlin form of ViewClickUtils.setClickWithDelay. */
fun View.setOnExClickWithDelay(delay: Long = 250L, onClick: (View) -> Unit) =
    ViewClickUtils.setClickWithDelay(this, delay, onClick, 0)
