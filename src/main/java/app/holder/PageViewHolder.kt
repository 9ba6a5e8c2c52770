/*
 * Base holder with abstract full and payload binds. recycle and the attach and detach hooks
 * default to no-ops that subclasses may override.
 */
package app.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of [app.pages.PageAdapter]; the adapter forwards binding and the holder's life
 * cycle to it.
 */
abstract class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(position: Int, item: Any)

    abstract fun bindWithPayloads(position: Int, item: Any, payloads: List<Any>)

    open fun recycle() {}

    open fun onAttached() {}

    open fun onDetached() {}
}
