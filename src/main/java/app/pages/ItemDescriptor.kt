/*
 * Each constructor value is stored unchanged in a read-only property under a new name,
 * itemPosition becoming viewType and itemSpec becoming spec.
 */
package app.pages

import app.spec.BaseSpec

/**
 * One registered row type of a list: items whose class is [className] are inflated from
 * [layoutRes], get view type [viewType] and are bound by [spec].
 */
class ItemDescriptor(
    itemClazz: String,
    layoutId: Int,
    itemPosition: Int,
    val spanSize: Int,
    itemSpec: BaseSpec,
) {
    val className: String = itemClazz
    val layoutRes: Int = layoutId
    val viewType: Int = itemPosition
    val spec: BaseSpec = itemSpec
}
