/*
 * Equality and hashing come from hexCode alone, since it is the data class's only constructor
 * property.
 */
package app.model

import list.entity.EntityBase

/** One preset colour of the colour-conversion list, as "#RRGGBB"; [text] is what a tap copies. */
data class ColorItem(@JvmField val hexCode: String) : EntityBase() {
    val text: String
        get() = hexCode
}
