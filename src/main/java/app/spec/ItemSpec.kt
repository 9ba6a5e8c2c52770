/*
 * Per-row-type callbacks stored as loosely typed functions and cast to Any-taking forms when
 * called, so the adapter can drive any item type without knowing T. What createBinding returns is
 * the binding that bind and bindPayloads later receive.
 */
package app.spec

import android.view.View

/**
 * Spec of one row type: [creator] makes the row's view binding from its inflated view (without
 * one the view itself is the binding), [binder] fills the binding with an item, and
 * [payloadHandler] applies a partial update (notifyItemChanged with a payload).
 */
open class ItemSpec<T> : BaseSpec() {
    var creator: Function1<View, *>? = null
    var binder: Function3<Int, T, *, *>? = null
    var payloadHandler: Function4<Int, T, *, List<Any>, *>? = null

    /**
     * Same effect as setBindingCreator: both only replace creator.
     */
    fun setBindingFactory(factory: Function1<View, *>?) {
        creator = factory
    }

    fun setBindingCreator(factory: Function1<View, *>?) {
        creator = factory
    }

    /**
     * With no creator the inflated view is returned, so a binder for that spec receives the View
     * itself.
     */
    fun createBinding(view: View): Any = creator?.invoke(view) ?: view

    @Suppress("UNCHECKED_CAST")
    fun bind(position: Int, item: Any, binding: Any) {
        (binder as Function3<Int, Any, Any, Any?>?)?.invoke(position, item, binding)
    }

    /** Without a payload handler a payload update binds the whole row again. */
    @Suppress("UNCHECKED_CAST")
    fun bindPayloads(position: Int, item: Any, binding: Any, payloads: List<Any>) {
        val handler = payloadHandler as Function4<Int, Any, Any, List<Any>, Any?>?
        if (handler == null) {
            // The payloads are dropped and the row is bound in full.
            bind(position, item, binding)
        } else {
            handler.invoke(position, item, binding, payloads)
        }
    }
}
