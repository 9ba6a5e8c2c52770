/*
 * Installs a touch listener that sets the parent's disallow-intercept flag while a finger is down.
 */
package ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets this scrollable view keep its own vertical drags inside a pager: while a finger is down the
 * parents may not intercept the gesture.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.applyTouchListener() {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.parent?.requestDisallowInterceptTouchEvent(true)
            // Cleared on lift or cancel, so the parents can intercept later gestures again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        false
    }
}
