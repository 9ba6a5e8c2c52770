/*
 * Installs the ThreadContextElement values of a coroutine context on the current thread and later
 * restores them. updateThreadContext returns a token, and restoreThreadContext must receive that
 * token unchanged. The token is NO_THREAD_ELEMENTS when there are no elements, the old value of a
 * single element, or a ThreadState with each element and its old value.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * 设置指定上下文到当前线程并返回其旧值
 */
public fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    val state = oldState ?: context.threadContextElements() // count thread context elements
    // A non-null oldState is used in place of counting. A count is 0, a single element, or an Int
    // of 2 or more.
    if (state === 0) return NO_THREAD_ELEMENTS // no elements
    // slow path -- use new state
    @Suppress("UNCHECKED_CAST")
    return if (state is Int)
        context.fold(ThreadState(context, state), appendElements)
    else
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
}

// 只有一个元素时直接返回该元素，否则返回元素个数
private val countAll: (Any?, CoroutineContext.Element) -> Any? =
    { count, element ->
        if (element is ThreadContextElement<*>) {
            // With two elements, the first turns 0 into that element. The second sees a non-Int,
            // takes 1 and returns 2.
            val inCount = count as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else
            count
    }

fun CoroutineContext.threadContextElements(): Any =
    fold(0, countAll)!!

private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: (element as? ThreadContextElement<*>)
    }

/**
 * 将指定值恢复到当前线程上的上下文
 */
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // 快速路径 -- 什么都没有改变
    if (oldState === NO_THREAD_ELEMENTS) return
    // 慢速路径 -- 恢复原来的状态
    if (oldState is ThreadState) {
        // 逆序恢复 --> 可以通过调用元素的ThreadContextElement.restoreThreadContext来完成
        for (i in oldState.elements.size - 1 downTo 0) {
            // Restored last to first, which undoes the updates in reverse fold order.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // 从上下文中查找第一个元素
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, findOne) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

private val appendElements: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            // Values and elements share one index, so each element stays paired with its old value
            // when restored.
            state.values[state.index] = oldValue
            @Suppress("UNCHECKED_CAST")
            state.elements[state.index++] = element as ThreadContextElement<Any?>
        }
        state
    }
