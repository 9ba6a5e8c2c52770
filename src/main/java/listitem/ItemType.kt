package listitem

/** A row type of the list DSL: the descriptor [app.pages.ItemDescriptor]. */
typealias ItemType = app.pages.ItemDescriptor
