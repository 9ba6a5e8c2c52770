/*
 * Builder extension that adds one more row type, a blank footer, to the list being set up; its
 * binder resizes the inflated layout each time the row is bound.
 */
package app.support

import adapter.ItemAdapterBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.InfoFooter
import app.pages.ItemDescriptor
import app.recycler.item.SimpleItemSpec
import com.pelnerix.etool.R

/**
 * Registers the [InfoFooter] row as an empty space of [size] pixels at the list's end: its height
 * in a vertical list, its width in a horizontal one.
 */
fun ItemAdapterBuilder.spacing(size: Int) {
    val spec = SimpleItemSpec<InfoFooter>()
    // The orientation is read at bind time from the current layout manager; no layout manager, or
    // one that is not a LinearLayoutManager, counts as vertical.
    spec.binder = { _: Int, _: InfoFooter, view: View ->
        val horizontal = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation ==
            RecyclerView.HORIZONTAL
        val params = view.layoutParams
        if (horizontal) {
            params.width = size
        } else {
            params.height = size
        }
        view.layoutParams = params
    }
    // The third argument is one past the rows already registered, so it is 3 after two.
    items.add(ItemDescriptor(InfoFooter::class.java.name, R.layout.item_info_footer, items.size + 1, 0, spec))
}
