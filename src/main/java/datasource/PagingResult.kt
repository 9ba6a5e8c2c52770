/*
 * Each page load ends in one of three outcomes: items with the cursor of the next page, a failure
 * carrying its throwable, or nothing. Cursor stays generic, so any key type fits.
 */
package datasource

import list.entity.EntityBase

/**
 * Outcome of loading one page.
 */
sealed class PagingResult<Cursor> {
    /** [items] of the page and [index], the cursor of the page after it. */
    class Success<Cursor>(
        val items: List<EntityBase>,
        val index: Cursor?,
        val flag: Boolean = false,
    ) : PagingResult<Cursor>()

    class Error<Cursor>(val e: Throwable) : PagingResult<Cursor>()

    /** Nothing was loaded and nothing changes. */
    class None<Cursor> : PagingResult<Cursor>()
}
