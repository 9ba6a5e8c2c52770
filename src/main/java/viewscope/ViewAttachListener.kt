/*
 * Binds a coroutine scope's lifetime to a view's window, and only detaching does anything. Because
 * the listener removes itself on detach, it acts once per registration, and a view that is later
 * reattached is no longer watched by it.
 */
package viewscope

import android.view.View
import com.pelnerix.etool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels [scope] when [view] is detached from its window, and drops it from the view's tag.
 */
class ViewAttachListener(
    private val view: View,
    private val scope: CoroutineScope,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        scope.cancel()
        view.setTag(R.id.view_scope, null)
        view.removeOnAttachStateChangeListener(this)
    }
}
