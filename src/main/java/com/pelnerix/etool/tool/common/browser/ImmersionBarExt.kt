/*
 * Extension functions that forward to ImmersionBar builder calls and return the same builder for
 * chaining; nothing takes effect until commit. For setNavigationBarMode, a mode outside
 * 1..BarHide.values().size throws ArrayIndexOutOfBoundsException.
 */
package com.pelnerix.etool.tool.common.browser

import androidx.annotation.ColorRes
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

// The ImmersionBar calls of the browser screens under the names they use (ImmersionBar 3.x API).

fun ImmersionBar.setColor(@ColorRes colorRes: Int): ImmersionBar = statusBarColor(colorRes)

fun ImmersionBar.setLightMode(darkFont: Boolean, alpha: Float): ImmersionBar = statusBarDarkFont(darkFont, alpha)

fun ImmersionBar.setFitsSystemWindow(fits: Boolean): ImmersionBar = fitsSystemWindows(fits)

fun ImmersionBar.setFullScreen(): ImmersionBar = fullScreen(true)

/** [mode] is BarHide's position counted from 1: 1 hides the status bar ... 4 shows both bars. */
fun ImmersionBar.setNavigationBarMode(mode: Int): ImmersionBar = hideBar(BarHide.values()[mode - 1])

/**
 * Applies all settings chained before it, by calling init().
 */
fun ImmersionBar.commit() = init()
