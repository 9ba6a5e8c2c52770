package app.net.retrofit

import java.util.concurrent.CancellationException

suspend fun <T> launchCoroutine(callbacks: CallbackBuilder<T>) {
    try {
        // Without an onSuccess handler the request is never made, but onStart still runs from the
        // finally block.
        val onSuccess = callbacks.onSuccess ?: return
        try {
            onSuccess(callbacks.request())
        } catch (err: Throwable) {
            // cancellation is passed on instead of being reported as an error
            if (err is CancellationException) throw err
            callbacks.onError?.invoke(err)
        }
    } finally {
        callbacks.onStart?.invoke()
    }
}

/** Runs the builder's request block, a suspend function stored in its Java form. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> CallbackBuilder<T>.request(): T = (block as suspend () -> T)()
