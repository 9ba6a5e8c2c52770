/*
 * Top-level Kotlin extensions, each forwarding to one ViewUtils static with the view as first
 * argument and adding default values that Java lacks.
 */
package app.observer

import android.view.View
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Extension forms of the ViewUtils statics, for Kotlin callers.

fun View.makeGone() = ViewUtils.makeGone(this)

fun View.makeVisible() = ViewUtils.makeVisible(this)

fun View.makeInvisible() = ViewUtils.makeInvisible(this)

/**
 * gone and setGone are aliases of makeGone, and visible is an alias of makeVisible.
 */
fun View.gone() = ViewUtils.makeGone(this)

fun View.setGone() = ViewUtils.makeGone(this)

fun View.visible() = ViewUtils.makeVisible(this)

/** With no argument it shows the view, like makeVisible. */
fun View.setVisible(visible: Boolean = true) = ViewUtils.setVisible(this, visible)

fun View.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.performHaptic() = ViewUtils.performHaptic(this)

fun View.fadeIn(duration: Long) = ViewUtils.fadeIn(this, duration)

/**
 * The defaults are 500 ms, fading on, and no-op start and stop callbacks.
 */
fun View.popIn(duration: Long = 500L, fade: Boolean = true, onStart: () -> Unit = {}, onStop: () -> Unit = {}) =
    ViewUtils.popIn(this, duration, fade, onStart, onStop, 0)

fun View.scale(scale: FloatArray, duration: Long, onStart: () -> Unit = {}, onStop: () -> Unit = {}) =
    ViewUtils.scale(this, scale, duration, onStart, onStop, 0)

/**
 * Hands the continuation to ViewUtils.awaitPost: if that returns COROUTINE_SUSPENDED, the caller
 * suspends until it is resumed; otherwise the value is returned at once.
 */
suspend fun View.awaitPost(): Unit = suspendCoroutineUninterceptedOrReturn { ViewUtils.awaitPost(this, it) }
