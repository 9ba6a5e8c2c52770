/*
 * Binds ItemSpec rows through a binding the spec creates once, in the constructor, so a recycled
 * holder needs no new view lookups.
 */
package app.holder

import android.view.View
import app.spec.ItemSpec

/**
 * Holder of an [ItemSpec] row: the binding is made once from the view, and every bind goes
 * through the spec.
 */
class ItemViewHolder(view: View, val spec: ItemSpec<*>) : PageViewHolder(view) {
    val binding: Any = spec.createBinding(view)

    override fun bind(position: Int, item: Any) {
        spec.bind(position, item, binding)
    }

    override fun bindWithPayloads(position: Int, item: Any, payloads: List<Any>) {
        // Empty payloads mean a full rebind; otherwise only the listed changes are passed to the
        // spec.
        if (payloads.isEmpty()) {
            bind(position, item)
        } else {
            spec.bindPayloads(position, item, binding, payloads)
        }
    }
}
