/*
 * Collects a ChannelFlow by running its collectTo inside a produce coroutine with the flow's own
 * context, capacity and overflow policy, then forwards each element to the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * collector会异步收集的flow，用于flow自己控制生产线程的情况
 */
internal suspend fun <T> CoroutineScope.collectChannelFlow(flow: FlowCollector<T>, channelFlow: ChannelFlow<T>) {
    val context = channelFlow.context
    // OPTIONAL_CHANNEL falls back to a buffered channel
    val capacity = if (channelFlow.capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else channelFlow.capacity
    // Starting in ATOMIC mode stops the producer from being cancelled before its block begins.
    val channel = produce(
        context, capacity, channelFlow.onBufferOverflow, CoroutineStart.ATOMIC,
        block = {
            channelFlow.collectToFun(this)
        }
    )
    // Suspends until the channel closes; the channel is consumed, so a failing emit cancels it.
    flow.emitAll(channel)
}
