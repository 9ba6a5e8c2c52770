/*
 * Both functions forward unchanged; isUrl lets a string be tested as text.isUrl().
 */
package util

import android.content.Context
import androidx.annotation.ColorRes
import app.util2.CommonUtils

// Kotlin forms of CommonUtils statics named by the browser screen.

fun getColor(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)

fun String.isUrl(): Boolean = CommonUtils.isUrl(this)
