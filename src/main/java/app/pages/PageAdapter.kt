package app.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapter.ItemAdapterBuilder
import app.holder.GroupViewHolder
import app.holder.ItemViewHolder
import app.holder.PageViewHolder
import app.spec.GroupSpec
import app.spec.ItemSpec
import kotlinx.coroutines.cancel
import datasource.BaseDataSource

/**
 * Adapter that looks up a descriptor in the registry for each item of state.items() by matching
 * the item's runtime class name; the descriptor supplies the view type, layout and spec, and the
 * span logic depends on which layout manager is passed in.
 */
class PageAdapter(
  val state: BaseDataSource,
  val registry: ItemAdapterBuilder,
  val layoutManager: RecyclerView.LayoutManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Runs the registry's attach hook first; a span lookup is installed only when the layout manager
   * is a GridLayoutManager, and other managers get no lookup here.
   */
  override fun onAttachedToRecyclerView(view: RecyclerView) {
    registry.onAttach.invoke()
    layoutManager.also {
      if (it is GridLayoutManager) {
        it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(i: Int): Int {
            val type = state.items()[i].javaClass.name
            // Items whose class has no registered descriptor take a single span.
            val descriptor = this@PageAdapter.registry.descriptors.find {
              it.className == type
            } ?: return 1
            // Only positions inside the content range take a single span
            val skip = when {
              // Example: with 2 entities and contentCount() of 5, positions 2 to 6 return 1 span
              // and the rest return spanCount; a full-span spec always returns spanCount.
              descriptor.spec.isFullSpan() -> false
              else -> i >= state.entities.size
                  && i < (state.entities.size + state.contentCount())
            }
            return if (skip) 1 else (layoutManager as GridLayoutManager).spanCount
          }
        }
      }
    }
  }

  /**
   * Runs the detach hook, cancels the state's coroutine context when it is non-null, and clears
   * pending.
   */
  override fun onDetachedFromRecyclerView(view: RecyclerView) {
    registry.onDetach.invoke()
    state.context?.cancel()
    state.pending = null
  }

  /**
   * The id is the position itself, so an item that moves to another position gets a different id.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItemCount(): Int {
    return state.itemCount()
  }

  override fun getItemViewType(position: Int): Int {
    val clazz = state.items()[position].javaClass.name
    // Returns -1 when no descriptor's className matches the item's class.
    return this.registry.descriptors.find { it.className == clazz }?.viewType ?: -1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PageViewHolder).bind(position, state.items()[position])
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
    (holder as PageViewHolder).bindWithPayloads(position, state.items()[position], payloads)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as PageViewHolder).recycle()
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    (holder as PageViewHolder).onAttached()
    // The return leaves the whole method, so non-staggered managers stop here, after onAttached
    // has already run.
    layoutManager.also {
      if (it !is StaggeredGridLayoutManager) {
        return
      }
      val extraItems = state.entities
      val pagingItems = state.entities
      val descriptor = registry.descriptorAt(holder.itemViewType)
      val spec = descriptor.spec
      val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
      // Full-span specs and items of the entity lists stretch across all columns
      lp.isFullSpan = spec.isFullSpan()
          || extraItems.any { it.javaClass.name == descriptor.className }
          || pagingItems.any { it.javaClass.name == descriptor.className }
    }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    (holder as PageViewHolder).onDetached()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val descriptor = registry.descriptorAt(viewType)
    val inflater = LayoutInflater.from(parent.context)
    // The view is inflated with attachToRoot false because RecyclerView adds it to the parent
    // itself.
    val targetView = inflater.inflate(descriptor.layoutRes, parent, false)
    // The spec's type picks the holder; any other spec type throws IllegalStateException through
    // error().
    return when (val spec = descriptor.spec) {
      is ItemSpec<*> -> ItemViewHolder(targetView, spec)
      is GroupSpec -> GroupViewHolder(targetView, spec)
      else -> error("Create view failed")
    }
  }

}
