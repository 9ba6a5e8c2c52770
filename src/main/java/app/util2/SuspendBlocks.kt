/*
 * Kotlin wrappers that build the coroutine bodies with a null completion and cast them to suspend
 * block types.
 */
@file:JvmName("SuspendBlocks")
@file:Suppress("UNCHECKED_CAST")

package app.util2

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Kotlin forms of the Java coroutine bodies, as Kotlin callers write them: without the completion
// argument, typed as the suspend block launch / withContext take.

fun BitmapPdfBuilder(bitmaps: List<Bitmap>): suspend CoroutineScope.() -> File =
    BitmapPdfBuilder(bitmaps, null) as suspend CoroutineScope.() -> File

/**
 * Same pattern as BitmapPdfBuilder: the two-argument form calls the three-argument one.
 */
fun SaveFileContinuation(fileName: String, file: File): suspend CoroutineScope.() -> Boolean =
    SaveFileContinuation(fileName, file, null) as suspend CoroutineScope.() -> Boolean
