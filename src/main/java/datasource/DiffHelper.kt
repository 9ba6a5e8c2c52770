/*
 * Provides the diff baseline and the DiffUtil callback. DiffHelper remembers the list an adapter
 * last saw, and ListDiffCallback compares an old and a new list through EntityBase's own identity
 * and content checks.
 */
package datasource

import androidx.recyclerview.widget.DiffUtil
import app.pages.PageAdapter
import list.entity.EntityBase

typealias AdapterHelper = DiffHelper

/**
 * Keeps the list [adapterCallback] last saw, the baseline of the next diff.
 */
class DiffHelper(val adapterCallback: PageAdapter) {
    /**
     * The list is copied at construction, so later changes to the adapter's list leave this
     * baseline alone until prevList is reassigned.
     */
    var prevList: List<EntityBase> = ArrayList(adapterCallback.state.items())
}

/**
 * Compares two lists through [DiffItem]; changed items get [payload].
 */
class ListDiffCallback(
    private val oldList: List<EntityBase>,
    private val newList: List<EntityBase>,
    private val payload: Any?,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].areItemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])

    /**
     * Every changed row receives this same payload, whatever its position.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = payload
}
