/*
 * Single-method interface; each implementation fixes T, the sorted map type it returns.
 */
package colorutil

/**
 * Makes a new, empty sorted map of the given type.
 */
interface MapFactory<T> {
    fun createSortedMap(): T
}
