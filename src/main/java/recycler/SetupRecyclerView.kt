/*
 * item reads a block into an ItemType, copies its factory and binder into an ItemSpec, and appends
 * a descriptor to the builder's items. setupRecyclerView hands the finished builder to init.
 */
@file:JvmName("SetupRecyclerView")

package recycler

import adapter.ItemAdapterBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pages.ItemDescriptor
import app.pages.PageAdapter
import app.recycler.init
import app.spec.ItemSpec
import datasource.BaseDataSource

/**
 * One row type of [setupRecyclerView]: rows of class T inflate from a layout, [factory] makes
 * their view binding B and [binder] fills it with the item.
 */
class ItemType<T, B> {
    var factory: Function1<View, *>? = null
    var binder: ((T, B) -> Unit)? = null
}

/** Registers rows of class T, inflated from [layoutRes]. */
inline fun <reified T, B> ItemAdapterBuilder.item(layoutRes: Int, block: ItemType<T, B>.() -> Unit) {
    val type = ItemType<T, B>().apply(block)
    val spec = ItemSpec<T>()
    spec.creator = type.factory
    @Suppress("UNCHECKED_CAST")
    spec.binder = { _: Int, item: T, binding: Any? -> type.binder?.invoke(item, binding as B) }
    // The third value is items.size + 1, taken before the add, so the first registered type gets 1
    // and the second gets 2.
    items.add(ItemDescriptor(T::class.java.name, layoutRes, items.size + 1, 1, spec))
}

/** The list DSL entry under its other name: see [app.recycler.init]. */
fun RecyclerView.setupRecyclerView(
    itemHandler: BaseDataSource,
    layoutManager: RecyclerView.LayoutManager,
    buildItems: ItemAdapterBuilder.() -> Unit,
): PageAdapter = init(itemHandler, layoutManager, buildItems)
