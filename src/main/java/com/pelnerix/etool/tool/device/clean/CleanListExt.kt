/*
 * Extension functions that set up ItemSpec rows for the cleaner lists. onBind installs the creator
 * and binder for ItemFileBinding rows. onClick and onLongClick wrap whatever binder exists through
 * addToBinder, so a later onBind would replace their wrapper. BindingItemSpec and
 * setViewBindingMapper give a generic variant in which a full bind also replays the selection
 * updater. add registers a spec with an ItemAdapterBuilder.
 */
package com.pelnerix.etool.tool.device.clean

import adapter.ItemAdapterBuilder
import android.view.View
import app.pages.ItemDescriptor
import app.spec.ItemSpec
import com.pelnerix.etool.databinding.ItemFileBinding

// The cleaners' row DSL on ItemSpec: rows of R.layout.item_file bound through ItemFileBinding.

/** Receiver of [onBind]: the row's view binding. */
class FileRowScope(val itemViewBinding: ItemFileBinding)

/** Shows [file] in this row: its path and whether it is selected. */
fun ItemFileBinding.bind(file: CleanFile) {
    ivSelect.isSelected = file.selected
    tvPath.text = file.path
}

fun ItemSpec<CleanFile>.onBind(block: FileRowScope.(CleanFile) -> Unit) {
    creator = { view: View -> ItemFileBinding.bind(view) }
    // The binding arrives untyped, and the cast relies on the creator set on the line above.
    binder = { _: Int, file: CleanFile, binding: Any? -> FileRowScope(binding as ItemFileBinding).block(file) }
}

/** A tap on the row runs [block] with its item (set after [onBind]). */
fun ItemSpec<CleanFile>.onClick(block: (CleanFile) -> Unit) = addToBinder { file, binding ->
    binding.root.setOnClickListener { block(file) }
}

/** A long tap on the row runs [block] with its item (set after [onBind]). */
fun ItemSpec<CleanFile>.onLongClick(block: (CleanFile) -> Unit) = addToBinder { file, binding ->
    binding.root.setOnLongClickListener {
        block(file)
        // Returning true consumes the long press, so no click follows it.
        true
    }
}

@Suppress("UNCHECKED_CAST")
private fun ItemSpec<CleanFile>.addToBinder(extra: (CleanFile, ItemFileBinding) -> Unit) {
    // Captures the current binder now. Each call nests the previous one, so extras run after the
    // base bind in the order they were added. With no binder yet, only the extra runs.
    val bind = binder as Function3<Int, CleanFile, Any?, Any?>?
    binder = { position: Int, file: CleanFile, binding: Any? ->
        bind?.invoke(position, file, binding)
        extra(file, binding as ItemFileBinding)
    }
}

/** An [ItemSpec] whose rows use view binding [B]; built with setViewBindingMapper. */
class BindingItemSpec<T, B> : ItemSpec<T>() {

    private var selectionUpdater: ((T, B, List<Any>) -> Unit)? = null

    /**
     * [binder] gets the item, the row's binding and the row position; a full bind then applies
     * the selection updater too, so a new row shows its state.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItemBinder(binder: (T, B, Int) -> Unit): BindingItemSpec<T, B> {
        // Replaces any earlier binder. setSelectionUpdater may be called before or after this,
        // because selectionUpdater is read each time a row binds.
        this.binder = { position: Int, item: T, binding: Any? ->
            binder(item, binding as B, position)
            selectionUpdater?.invoke(item, binding, emptyList())
        }
        return this
    }

    /** [updater] gets the item, the row's binding and the payloads of a partial update. */
    @Suppress("UNCHECKED_CAST")
    fun setSelectionUpdater(updater: (T, B, List<Any>) -> Unit): BindingItemSpec<T, B> {
        selectionUpdater = updater
        // Partial updates go through payloadHandler. A full bind passes an empty payload list, so
        // an updater that receives no payloads is seeing a full bind.
        payloadHandler = { _: Int, item: T, binding: Any?, payloads: List<Any> -> updater(item, binding as B, payloads) }
        return this
    }
}

fun <T, B> ItemSpec<T>.setViewBindingMapper(mapper: (View) -> B): BindingItemSpec<T, B> {
    val spec = BindingItemSpec<T, B>()
    // Only the creator is set on the new spec. Nothing else from the receiver spec carries over,
    // and callers go on with the returned spec.
    spec.creator = mapper
    return spec
}

/** Registers rows of class T, inflated from [layoutRes] and bound by [spec]. */
inline fun <reified T> ItemAdapterBuilder.add(layoutRes: Int, spec: ItemSpec<T>) {
    // Keyed by T's class name. items.size + 1 gives 1 for the first registration, 2 for the second
    // and so on.
    items.add(ItemDescriptor(T::class.java.name, layoutRes, items.size + 1, 1, spec))
}
