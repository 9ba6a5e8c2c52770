/*
 * Every InfoFooter equals every other and all of them hash to 0, so a list treats any two footers
 * as the same item.
 */
package app.list

import list.entity.EntityBase

/**
 * The footer row added last to a list; its size comes from the list's spacing().
 */
class InfoFooter : EntityBase() {
    override fun equals(other: Any?): Boolean = other is InfoFooter

    override fun hashCode(): Int = 0

    override fun toString(): String = "InfoFooter()"
}
