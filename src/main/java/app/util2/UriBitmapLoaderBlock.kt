/*
 * Suspend function object: invoke ignores its scope and returns uri.toBitmap(width, height), so a
 * null from toBitmap reaches the caller unchanged.
 */
package app.util2

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that decodeScaled runs on the IO dispatcher: decodes [uri] scaled down to about
 * [width] x [height].
 */
class UriBitmapLoader(
    private val uri: Uri,
    private val width: Int,
    private val height: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = uri.toBitmap(width, height)
}
