package app.net.retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import qb.l0_2

// Suspends first and rethrows the exception only after the coroutine has been redispatched
suspend fun suspendAndThrow(e: Exception): Unit = suspendCoroutineUninterceptedOrReturn { cont: Continuation<Unit> ->
    l0_2.a.w0(cont.context) {
        // Resuming through the intercepted continuation routes the exception through the context's
        // dispatcher.
        cont.intercepted().resumeWithException(e)
    }
    // The caller never receives the exception synchronously from this call.
    COROUTINE_SUSPENDED
}
