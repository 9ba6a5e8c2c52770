package itemlist

import datasource.BaseDataSource
import list.entity.EntityBase

/** Rebinds [item]'s row (with [payload] for a partial update). */
fun BaseDataSource.updateItem(item: EntityBase, payload: Any? = null) = bindItem(item, payload)

/** The first item of the list matching [predicate]. */
inline fun BaseDataSource.find(predicate: (EntityBase) -> Boolean): EntityBase? = items().find(predicate)
