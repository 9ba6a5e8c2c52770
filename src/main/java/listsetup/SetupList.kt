/*
 * The block fills the builder's row types, PageAdapter is built from the builder, and the data
 * source is attached before the RecyclerView gets its layout manager and adapter.
 */
package listsetup

import adapter.ItemAdapterBuilder
import androidx.recyclerview.widget.RecyclerView
import app.pages.PageAdapter
import datasource.BaseDataSource

/** Receiver of [setupList]'s block: the row types are added to [itemTypes]. */
class ListSetup(recyclerView: RecyclerView, dataSource: BaseDataSource) : ItemAdapterBuilder(recyclerView, dataSource) {
    val itemTypes: ArrayList<app.pages.ItemDescriptor>
        get() = items
}

/** The list DSL setup ([app.recycler.init]) whose block adds to itemTypes. */
fun RecyclerView.setupList(
    dataSource: BaseDataSource,
    layoutManager: RecyclerView.LayoutManager,
    block: ListSetup.() -> Unit,
): PageAdapter {
    val builder = ListSetup(this, dataSource)
    // The block runs before PageAdapter is created, so every row type is registered by the time
    // the adapter receives the builder.
    builder.block()
    val adapter = PageAdapter(dataSource, builder, layoutManager)
    dataSource.attach(adapter)
    this.layoutManager = layoutManager
    this.adapter = adapter
    return adapter
}
