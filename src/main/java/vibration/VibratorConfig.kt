/*
 * Mutable settings with defaults of one 500 ms pulse, no pause and no looping.
 */
package vibration

/** What VibratorActivity plays: pulse length and pause in ms, and whether the pattern loops. */
class VibratorConfig {
    var duration: Long = 500L
    var interval: Long? = null
    var continuously: Boolean = false
}
