/*
 * Thin Kotlin wrappers over CommonUtils. showToast is imported under another name so that this
 * extension does not call itself.
 */
package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.base.BaseActivity
import app.util2.CommonUtils
import app.util2.showToast as showToastOn

fun colorOf(@ColorRes resId: Int, context: Context): Int = CommonUtils.getColor(resId, context)

fun stringOf(@StringRes resId: Int): String = CommonUtils.getString(resId, null, 2)

fun BaseActivity.showToast(text: String) = showToastOn(text)
