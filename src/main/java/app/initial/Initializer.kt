/*
 * Contract for a startup task: it gives its position through order() and does its suspending work
 * in initialize.
 */
package app.initial

import android.content.Context

/**
 * 同意隐私政策后执行的初始化任务，order 小的先执行
 */
interface Initializer {

    fun order(): Int

    suspend fun initialize(context: Context)
}
