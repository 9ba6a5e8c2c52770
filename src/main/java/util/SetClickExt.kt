package util

import android.view.View
import app.util2.ViewClickUtils

/** Click with the default 250 ms debounce. */
fun View.setClick(block: (View) -> Unit) = ViewClickUtils.setThrottledClick(this, 250L, block)
