/*
 * Exposes ChannelFlow's internal collectTo, reached through the file-level suppression, to
 * collectChannelFlow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.channel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal suspend fun <T : Any?> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) {
    collectTo(scope)
}
