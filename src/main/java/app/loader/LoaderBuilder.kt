/*
 * Exposes the builder's row-type list and the data source's footer as Java fields, both assigned
 * once at construction. If the source later returns a different footer, loadState still holds the
 * one read then.
 */
package app.loader

import adapter.ItemAdapterBuilder
import androidx.recyclerview.widget.RecyclerView
import app.pages.ItemDescriptor
import datasource.LoadableDataSource
import list.entity.LoadEntity

/**
 * Row-type registry of a paged list: [itemTypes] are its rows, [loadState] the source's loading
 * footer row.
 */
class LoaderBuilder(dataSource: LoadableDataSource<*>, recyclerView: RecyclerView) :
    ItemAdapterBuilder(recyclerView, dataSource) {
    @JvmField
    val itemTypes: ArrayList<ItemDescriptor> = items

    @JvmField
    val loadState: LoadEntity = dataSource.footer
}
