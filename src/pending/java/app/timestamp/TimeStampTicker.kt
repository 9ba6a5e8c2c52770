/*
 * Refreshes the time on a timestamp screen about once per second from a coroutine, and stops once
 * the scope is cancelled.
 */
package app.timestamp

import com.pelnerix.etool.tool.develop.timestamp.TimeStampActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 每秒调用一次 TimeStampActivity 的时间更新方法
 */
class TimeStampTicker(private val activity: TimeStampActivity) {

    /**
     * 循环执行，直到协程作用域不再活跃
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // The update runs before the wait, so the first refresh happens immediately.
            activity.updateTime()
            delay(1000L)
        }
    }

}
