/*
 * Holds a list of entities for a page adapter and keeps the adapter in step with it. Subclasses
 * supply the current list through getItems, which every lookup and count here reads. setAdapter
 * must run before applyDiff can do anything, since it creates the DiffHelper that keeps the last
 * dispatched snapshot. attachTo and runOnMainThread share the coroutine scope, which is either
 * passed in, taken from the RecyclerView's tag or created and stored there.
 */
package datasource

import android.annotation.SuppressLint
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.pages.PageAdapter
import com.pelnerix.etool.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import list.entity.EntityBase
import viewscope.ViewAttachListener
import viewscope.ViewScope

@Suppress("unused")
abstract class BaseListSource(
    var scope: CoroutineScope?
) {

    @JvmField
    val items = ArrayList<EntityBase>()

    abstract fun getItems(): List<EntityBase>

    abstract fun bindItem(item: EntityBase, payload: Any? = null)

    @JvmField
    var adapter: PageAdapter? = null

    /**
     * Set only by setAdapter; while it is null, applyDiff returns without notifying anything.
     */
    var diffHelper: DiffHelper? = null

    @SuppressLint("NotifyDataSetChanged")
    fun applyDiff(instant: Boolean = false, payload: Any? = null) {
        diffHelper?.let { helper ->
            val newItems = getItems()
            // List equality compares elements in order, so a list with the same elements as the
            // snapshot triggers no notification at all.
            if (newItems != helper.prevList) {
                if (instant) {
                    // Instant mode skips diffing and redraws everything, but still records the
                    // snapshot so the next diff starts from it.
                    helper.adapterCallback.notifyDataSetChanged()
                    helper.prevList = ArrayList(newItems)
                } else {
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(helper.prevList, newItems, null))
                    // A copy, so later changes to the list returned by getItems can't alter the
                    // snapshot the next comparison uses.
                    helper.prevList = ArrayList(newItems)
                    diffResult.dispatchUpdatesTo(helper.adapterCallback)
                }
            }
        }
    }

    fun runOnMainThread(block: () -> Unit) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            // On the main thread the block runs synchronously, before this call returns.
            block()
        } else {
            // Off the main thread with no scope, the block is dropped and never runs.
            scope?.let { scope ->
                scope.launch(Dispatchers.Main) { block() }
            }
        }
    }

    open fun setAdapter(adapter: PageAdapter) {
        this.adapter = adapter
        // Replacing the adapter also replaces the helper, discarding the snapshot taken for the
        // old adapter.
        diffHelper = DiffHelper(adapter)
    }

    fun containsItem(item: EntityBase): Boolean = item in getItems()

    fun findFirst(predicate: (EntityBase) -> Boolean): EntityBase? = getItems().firstOrNull(predicate)

    fun getItem(index: Int): EntityBase = getItems()[index]

    val count: Int
        get() = getItems().size

    val isNotEmpty: Boolean
        get() = getItems().isNotEmpty()

    inline fun filterItems(crossinline block: (EntityBase) -> Boolean): List<EntityBase> =
        getItems().filter(block)

    inline fun firstMatching(crossinline block: (EntityBase) -> Boolean): EntityBase? =
        getItems().firstOrNull(block)


    /**
     * Notifies the adapter of changed items: with only [startIndex] that single item, with
     * [endIndex] the items up to it (exclusive), with neither all items.
     */
    fun notifyChanged(
        startIndex: Int = RecyclerView.NO_POSITION,
        endIndex: Int = RecyclerView.NO_POSITION,
        payload: Any? = null
    ) {
        val adapter = adapter ?: return
        when {
            // count reads getItems, so the range covers the list as it is at this moment.
            startIndex == RecyclerView.NO_POSITION && endIndex == RecyclerView.NO_POSITION ->
                adapter.notifyItemRangeChanged(0, count, payload)

            // Example: startIndex 4 alone notifies position 4 only.
            startIndex != RecyclerView.NO_POSITION && endIndex == RecyclerView.NO_POSITION ->
                adapter.notifyItemRangeChanged(startIndex, 1, payload)

            // Example: startIndex 2 and endIndex 5 give a count of 3, notifying positions 2, 3 and
            // 4.
            startIndex != RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION ->
                adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex, payload)

            // Example: endIndex 3 alone notifies positions 0, 1 and 2.
            startIndex == RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION ->
                adapter.notifyItemRangeChanged(0, endIndex, payload)
        }
    }

    abstract fun rebindAt(index: Int, payload: Any? = null)

    val isEmpty: Boolean
        get() = getItems().isEmpty()

    fun attachTo(recyclerView: RecyclerView) {
        // A scope from the constructor or an earlier call is kept; attachTo then changes nothing.
        if (this.scope == null) {
            // A scope already tagged on the view is reused, so sources attached to the same
            // RecyclerView share it.
            val scope = recyclerView.getTag(R.id.view_scope) as? CoroutineScope
            // Otherwise a new scope is built on a SupervisorJob, so one failing child doesn't
            // cancel the others, running on Main.immediate, and is tagged on the view for later
            // reuse.
            this.scope = scope ?: SupervisorJob().let { it + Dispatchers.Main.immediate }
                .let { ViewScope(it) }
                .also { s ->
                    recyclerView.setTag(R.id.view_scope, s)
                    recyclerView.addOnAttachStateChangeListener(ViewAttachListener(recyclerView, s))
                }
        }
    }


    /**
     * Launches [block] in [scope] with an exception handler that swallows its failures.
     *
     * @param scope The [CoroutineScope] to launch the coroutine in.
     * @param block The suspendable code to execute safely.
     * @return [Job] representing the coroutine execution.
     */
    fun launchSafely(
        scope: CoroutineScope,
        block: suspend () -> Unit
    ): Job {
        // The returned Job can be cancelled to stop block.
        return scope.launch(CoroutineExceptionHandler { _, throwable ->
            // Failures are swallowed, cancellations included.
            throwable is CancellationException
        }) { block() }
    }
}
