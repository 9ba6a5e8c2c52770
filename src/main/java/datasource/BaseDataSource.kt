/*
 * Keeps a list source as three segments and sends every change through update. update runs the
 * edit and then applyDiff, either right away or as a coroutine on the main dispatcher. When the
 * edit is deferred, the lists change after the call has returned. getItems joins the segments in
 * the adapter-position order that bindItem and moveItem depend on.
 */
package datasource

import android.os.Looper
import app.pages.PageAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import list.entity.EntityBase

/**
 * The list a [PageAdapter] shows: leading [entities], the content [items] and trailing [footers],
 * in that order. Every change is diffed against what the adapter last saw and dispatched to it;
 * a change made off the main thread is posted to it (through [context]).
 */
open class BaseDataSource @JvmOverloads constructor(
    scope: CoroutineScope? = null
) : BaseListSource(scope) {

    /**
     * entities and footers are public and mutable, but only changes made through update are
     * followed by applyDiff.
     */
    @JvmField
    val entities = ArrayList<EntityBase>()

    @JvmField
    val footers = ArrayList<EntityBase>()

    var helper: AdapterHelper?
        get() = diffHelper
        set(value) {
            diffHelper = value
        }

    /** Scope of the posted updates; cancelled by the adapter when it leaves its RecyclerView. */
    @JvmField
    var context: CoroutineScope? = null

    /** The last posted update. */
    @JvmField
    var pending: Job? = null

    /**
     * Builds a new list on each call, sized by itemCount so it never grows. Callers get a
     * snapshot, not a live view.
     */
    override fun getItems(): List<EntityBase> = ArrayList<EntityBase>(itemCount()).apply {
        addAll(entities)
        addAll(items)
        addAll(footers)
    }

    fun items(): List<EntityBase> = getItems()

    fun itemCount(): Int = entities.size + items.size + footers.size

    fun contentCount(): Int = items.size

    open fun attach(adapter: PageAdapter) {
        setAdapter(adapter)
    }

    private fun update(block: () -> Unit) {
        // With no adapter set, or when already on the main thread, the edit and the diff both run
        // before update returns.
        if (adapter == null || Looper.myLooper() == Looper.getMainLooper()) {
            block()
            applyDiff()
        } else {
            // A missing or cancelled scope is replaced by a new main-dispatcher scope with a
            // SupervisorJob. It is stored in context so later posts reuse it, and one failing
            // update does not cancel the others.
            val scope = context?.takeIf { it.isActive }
                ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { context = it }
            // Only the newest Job is kept. Earlier posted updates still run, in launch order, on
            // the main thread.
            pending = scope.launch {
                block()
                applyDiff()
            }
        }
    }

    /** Adds [item] to the content at [index], or at its end for -1. */
    @JvmOverloads
    fun add(item: EntityBase, index: Int = -1) {
        update {
            if (index == -1) items.add(item) else items.add(index, item)
        }
    }

    fun add(index: Int, item: EntityBase) {
        add(item, index)
    }

    fun addAt(index: Int, item: EntityBase) = add(item, index)

    fun find(predicate: (EntityBase) -> Boolean): EntityBase? = findFirst(predicate)

    fun addItems(list: List<EntityBase>) {
        update { items.addAll(list) }
    }

    fun setItems(list: List<EntityBase>) {
        // The list is copied before update, so a deferred block uses the contents as of this call
        // even if the caller changes list afterwards.
        val copy = ArrayList(list)
        update {
            items.clear()
            items.addAll(copy)
        }
    }

    fun replaceItems(list: List<EntityBase>) {
        setItems(list)
    }

    fun removeItem(item: EntityBase) {
        update { items.remove(item) }
    }

    fun clear() {
        update { items.clear() }
    }

    /** Moves the row at adapter position [from] to [to]. */
    fun moveItem(from: Int, to: Int) {
        // Positions are adapter positions, shifted by entities.size into content indexes. With two
        // entities, moving from 5 to 3 takes items[3] out and reinserts it at items[1].
        update { items.add(to - entities.size, items.removeAt(from - entities.size)) }
    }

    private var lastItemId = 0

    /** A new id for an item of this list: 1, 2, 3, ... */
    fun nextItemId(): Int = ++lastItemId

    fun hasFooter(footer: EntityBase): Boolean = footer in footers

    /** Adds [footer] after the content at [index] among the footers, or last for -1. */
    fun addFooter(footer: EntityBase, index: Int = -1) {
        update {
            if (index == -1) footers.add(footer) else footers.add(index, footer)
        }
    }

    fun notifyFooterChanged(footer: EntityBase, payload: Any?) {
        bindItem(footer, payload)
    }

    /** Binds the row of [item] again; with a payload only the spec's payload handler runs. */
    override fun bindItem(item: EntityBase, payload: Any?) {
        runOnMainThread {
            // indexOf matches by equals over the joined list, so the position counts entities,
            // items and footers. An item not in the list notifies nothing.
            val index = getItems().indexOf(item)
            if (index >= 0) {
                adapter?.notifyItemChanged(index, payload)
            }
        }
    }

    override fun rebindAt(index: Int, payload: Any?) {
        runOnMainThread {
            adapter?.notifyItemChanged(index, payload)
        }
    }

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)
}
