/*
 * Passes on each upstream list with only the apps whose package size is above zero, so sizes [3,
 * 0] yield one app.
 */
package app.dialog

import com.pelnerix.etool.base.data.entity.AppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class AppListRefreshFlow(private val upstream: Flow<List<AppInfo>>) : Flow<List<AppInfo>> {
    override suspend fun collect(collector: FlowCollector<List<AppInfo>>) {
        upstream.collect { packages ->
            val currentPackages = packages.filter { it.getPackageSize() > 0 }.toMutableList()
            // An empty filtered list is still emitted.
            collector.emit(currentPackages)
        }
    }
}
