/*
 * Startup task at order 3 whose initialize is empty and returns immediately without using the
 * context.
 */
package app.initial

import android.content.Context

/**
 * 同意隐私政策后执行的初始化任务之一。首次提交只留下了它的名字和在队列中的位置，
 * 没有留下它要做的事，因此这里不做任何事。
 */
class InitializerThree : Initializer {

    override fun order(): Int {
        return 3
    }

    override suspend fun initialize(context: Context) {
    }
}
