@file:JvmName("ApplyBottomInset")

package insets

import adapter.ItemAdapterBuilder
import app.support.spacing

/** Keeps [bottomInsetDp] pixels of empty space after the list's last row (its footer). */
fun ItemAdapterBuilder.applyBottomInset(bottomInsetDp: Int) = spacing(bottomInsetDp)
