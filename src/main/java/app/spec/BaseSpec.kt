package app.spec

/**
 * Common base of the row specs that [app.pages.PageAdapter] turns into view holders.
 */
abstract class BaseSpec {
    /** Whether rows of this spec take the whole row of a grid. */
    open fun isFullSpan(): Boolean = false
}
