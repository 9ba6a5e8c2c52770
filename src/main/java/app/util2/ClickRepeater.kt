/*
 * Repeats an action on a view at a fixed period from inside a coroutine, until the scope is
 * cancelled or the owner clears the shared boolean flag.
 */
package app.util2

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 在协程活跃且 running 为 true 时，每隔 periodMillis 对 view 执行一次 action
 */
internal class ClickRepeater(
    private val running: Ref.BooleanRef,
    private val periodMillis: Long,
    private val action: (View) -> Unit,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    /**
     * As a suspend (CoroutineScope) -> Unit, an instance can be passed straight in as a coroutine
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // The flag is read only before each wait, so clearing it during a delay still lets one
        // more action run; with periodMillis 100, the first action fires after about 100 ms, not
        // at once.
        while (scope.isActive && running.element) {
            delay(periodMillis)
            action(view)
        }
    }
}
