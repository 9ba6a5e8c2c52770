/*
 * Forwards to app.util2.ViewClickUtils.setThrottledClick and supplies 250 as the default delay.
 */
package com.pelnerix.etool.tool.image.text2Image

import android.view.View

/** Named-argument form of app.util2.ViewClickUtils.setClickWithDelay for this screen's Kotlin calls. */
object ViewClickUtils {
    fun setClickWithDelay(view: View, delay: Long = 250L, listener: (View) -> Unit) =
        app.util2.ViewClickUtils.setThrottledClick(view, delay, listener)
}
