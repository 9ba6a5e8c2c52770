/*
 * Extension that wires a list in one call, in a fixed order: the rows are registered through the
 * builder before PageAdapter receives it, and the source is attached to that adapter before the
 * view gets it.
 */
@file:JvmName("RecyclerViewExt")

package app.recycler

import adapter.ItemAdapterBuilder
import androidx.recyclerview.widget.RecyclerView
import app.pages.PageAdapter
import datasource.BaseDataSource

/**
 * Sets the list up: [init] registers the row types, then a [PageAdapter] over [selection] is
 * attached to this RecyclerView with [layoutManager].
 */
fun RecyclerView.init(
    selection: BaseDataSource,
    layoutManager: RecyclerView.LayoutManager,
    init: ItemAdapterBuilder.() -> Unit,
): PageAdapter {
    val builder = ItemAdapterBuilder(this, selection)
    // Runs the caller's registrations; PageAdapter is built only after they are done.
    builder.init()
    val adapter = PageAdapter(selection, builder, layoutManager)
    selection.attach(adapter)
    this.layoutManager = layoutManager
    this.adapter = adapter
    return adapter
}
