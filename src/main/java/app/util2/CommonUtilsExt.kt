/*
 * Top-level Kotlin wrappers over CommonUtils statics, exposed to Java as the CommonUtilsExt class;
 * each one forwards its arguments unchanged.
 */
@file:JvmName("CommonUtilsExt")

package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// Kotlin forms of the CommonUtils resource statics; without a context they read the app's.

fun getString(@StringRes resId: Int): String = CommonUtils.getString(resId, null, 2)

/**
 * Identical to getString above.
 */
fun getResString(@StringRes resId: Int): String = CommonUtils.getString(resId, null, 2)

fun getDrawable(@DrawableRes resId: Int): Drawable? = CommonUtils.getDrawable(resId, null, 2)

/**
 * Without this name, the Int receiver form would share the JVM signature getString(int) with the
 * top-level getString above.
 */
@JvmName("getStringOf")
fun Int.getString(): String = CommonUtils.getString(this, null, 2)

/**
 * Without this name, the receiver form would share getColor(int, Context) with the top-level
 * getColor below.
 */
@JvmName("getColorOf")
fun Int.getColor(context: Context): Int = CommonUtils.getColor(this, context)

fun Int.pxToDp(): Int = CommonUtils.pxToDp(this)

/** dpToPx(8f): dp to px. */
fun dpToPx(dp: Float): Float = CommonUtils.dpToPx(dp)

/** dpToPxInt(40): dp to whole px. */
fun dpToPxInt(dp: Int): Int = CommonUtils.dpToPxInt(dp)

/** The colour [resId] resolved with [context]'s theme. */
fun getColor(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)

/** True when the text looks like a web address (CommonUtils.isUrl). */
fun String.isUrl(): Boolean = CommonUtils.isUrl(this)
