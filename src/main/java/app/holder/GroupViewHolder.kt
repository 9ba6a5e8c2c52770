/*
 * Holder for header rows that hands every bind to its GroupSpec with the raw itemView. Payloads
 * are ignored, so a partial update redraws the whole header.
 */
package app.holder

import android.view.View
import app.spec.GroupSpec

/**
 * Holder of a [GroupSpec] row; a payload update binds the header again.
 */
class GroupViewHolder(view: View, val spec: GroupSpec) : PageViewHolder(view) {
    override fun bind(position: Int, item: Any) {
        spec.bind(position, item, itemView)
    }

    override fun bindWithPayloads(position: Int, item: Any, payloads: List<Any>) {
        bind(position, item)
    }
}
