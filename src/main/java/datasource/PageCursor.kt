/*
 * A mutable holder for one nullable cursor of any type.
 */
package datasource

/**
 * Where paging stands: [index] is the cursor of the next page, null before the first.
 */
class PageCursor<Cursor> {
    var index: Cursor? = null
}
