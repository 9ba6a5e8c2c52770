/*
 * Loads the next page and hands its result to proceed.
 */
package datasource

suspend fun <Cursor> LoadableDataSource<Cursor>.loadMore() {
    updateState(false, 1)
    updateState(false, 2)
    val result = loadPage()
    proceed(false, result)
    restoreJob = null
}
