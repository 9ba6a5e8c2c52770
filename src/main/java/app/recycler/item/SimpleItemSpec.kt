package app.recycler.item

import app.spec.ItemSpec

/**
 * Spec of a row that is only its layout: it has no view binding, so a binder, if set, gets the
 * row's view.
 */
open class SimpleItemSpec<T> : ItemSpec<T>()
