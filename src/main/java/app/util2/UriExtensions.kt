/*
 * Each wrapper passes its continuation to the Java helper through
 * suspendCoroutineUninterceptedOrReturn. The helper returns either the value itself or the
 * suspension marker, and in the second case resumes the continuation later.
 */
@file:JvmName("UriExtensions")

package app.util2

import android.graphics.Bitmap
import android.net.Uri
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin extension syntax for the Java helpers in [FileUriUtilKt]. */
suspend fun Uri.toInputStream(): InputStream? =
    suspendCoroutineUninterceptedOrReturn { FileUriUtilKt.toInputStream(this, it) }

suspend fun Uri.decodeScaled(): Bitmap? =
    suspendCoroutineUninterceptedOrReturn { FileUriUtilKt.`decodeScaled$default`(this, 0, 0, it, 3) }

/**
 * Named decodeScaledFrom for Java, since Uri.decodeScaled has the same JVM signature.
 */
@JvmName("decodeScaledFrom")
suspend fun decodeScaled(uri: Uri): Bitmap? = uri.decodeScaled()
