/*
 * Suspends for 5000 ms, then calls hidePopup on the given fragment.
 */
package relationship

import kotlinx.coroutines.delay

class GuideLambda(private val fragment: RelationShipReverseFragment) {
    suspend fun run() {
        delay(5000L)
        fragment.hidePopup()
    }
}
