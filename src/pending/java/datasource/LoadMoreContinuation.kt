package datasource

suspend fun LoadableDataSource<*>.loadMore() {
    updateState(false, 1)
    updateState(false, 2)
    val result = fetchPage()
    proceed(false, result)
    // Cleared only after proceed has handled the fetched page.
    restoreJob = null
}
