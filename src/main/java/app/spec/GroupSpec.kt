/*
 * Spec for a header row whose binder is stored untyped and cast back when bind runs; with no
 * binder, bind does nothing.
 */
package app.spec

import android.view.View

/**
 * Spec of a group header row: it spans the whole row and [binder] binds the item to the row's
 * view directly.
 */
open class GroupSpec : BaseSpec() {
    var binder: Function3<Int, Any, View, *>? = null

    override fun isFullSpan(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    fun bind(position: Int, item: Any, view: View) {
        (binder as Function3<Int, Any, View, Any?>?)?.invoke(position, item, view)
    }
}
