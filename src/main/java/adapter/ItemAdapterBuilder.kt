/*
 * Collects the row descriptors that a list setup block registers, together with attach and detach
 * callbacks, and resolves a view type back to its descriptor.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.pages.ItemDescriptor
import datasource.BaseDataSource

/**
 * Receiver of the list setup block: it collects the row types ([items]) of [recyclerView], which
 * shows [dataSource].
 */
open class ItemAdapterBuilder(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val dataSource: BaseDataSource,
) {
    @JvmField
    val items = ArrayList<ItemDescriptor>()

    /**
     * Returns items itself, not a copy, so additions through either one show in both.
     */
    val descriptors: MutableList<ItemDescriptor>
        get() = items

    /** Run when the adapter is attached to / detached from [recyclerView]. */
    var onAttach: () -> Unit = {}
    var onDetach: () -> Unit = {}

    /**
     * When two descriptors share a view type, the first one registered wins. When none matches,
     * this throws IllegalStateException.
     */
    fun descriptorAt(viewType: Int): ItemDescriptor =
        items.firstOrNull { it.viewType == viewType }
            ?: error("No item type registered for view type $viewType")
}
