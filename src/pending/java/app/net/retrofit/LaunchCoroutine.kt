package app.net.retrofit

import com.pelnerix.etool.base.data.api.RetrofitDsl
import java.util.concurrent.CancellationException

suspend fun <T> launchCoroutine(callbacks: RetrofitDsl<T>) {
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
