/*
 * Sends messages to ETool's debug log and throwables to its error log.
 */
package datasource

import app.logging.ETool

/**
 * Log of the paged data sources.
 */
object L {
    fun i(msg: String) {
        ETool.logDebug(msg)
    }

    fun e(throwable: Throwable) {
        ETool.logError(throwable)
    }
}
