/*
 * setClick and setClickWithDelay use setThrottledClick, while setClickAndLongClick uses the
 * combined click and long-click helper.
 */
package util

import android.view.View
import app.util2.ViewClickUtils

/** Click with the default 250 ms debounce. */
fun View.setClick(block: (View) -> Unit) = ViewClickUtils.setThrottledClick(this, 250L, block)

// Click forms taking the browser's compiled click actions (Java classes implementing raw Function1).

@Suppress("UNCHECKED_CAST")
fun View.setClickWithDelay(delay: Long = 250L, action: Function1<View, *>) =
    ViewClickUtils.setThrottledClick(this, delay, action as (View) -> Unit)

/**
 * The casts are unchecked and erased, so any raw Function1 passes through without a runtime check.
 */
@Suppress("UNCHECKED_CAST")
fun View.setClickAndLongClick(delay: Long = 250L, action: Function1<View, *>, longAction: Function1<View, *>) =
    ViewClickUtils.setClickAndLongClick(this, delay, action as (View) -> Unit, longAction as (View) -> Unit, 0)
