/*
 * Puts the initializers in a priority queue sorted by ascending order() and runs them one at a
 * time inside a single coroutine launched on GlobalScope. Because of this, init returns before any
 * initializer finishes.
 */
package app.initial

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.PriorityQueue

object InitializerManager {

    val initializers: PriorityQueue<Initializer> =
        PriorityQueue<Initializer>(10) { first, second -> first.order() - second.order() }


    fun init(context: Context) {
        initializers.offer(InitializerOne())
        initializers.offer(InitializerTwo())
        initializers.offer(SettingInitializer())
        initializers.offer(InitializerThree())
        GlobalScope.launch {
            // poll() hands them out by order(); iterating the queue would not.
            while (initializers.isNotEmpty()) {
                initializers.poll()?.initialize(context)
            }
        }
    }
}
