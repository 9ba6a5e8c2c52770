/*
 * Removes the "ball" and "tool" floating views, then shows a new "tool" view; the single shared
 * instance serves as a no-argument callback.
 */
package com.pelnerix.etool.tool.auxiliary.shopping;

import android.content.Intent;

import app.floating.FloatViewManager;

public final class ToolLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	final public static ToolLauncher INSTANCE = new ToolLauncher();

	@Override
	public Object invoke() {
		FloatViewManager.INSTANCE.removeView2("ball");
		FloatViewManager.INSTANCE.removeView2("tool");

		Intent extras = new Intent();
		// The shown view receives tool_type 1 and position 0 through these extras.
		extras.putExtra("tool_type", 1);
		extras.putExtra("position", 0);
		FloatViewManager.showView$default(FloatViewManager.INSTANCE, "tool", 0, 0, extras, 0, 0, 52);
		return kotlin.Unit.INSTANCE;
	}

	public ToolLauncher() {
		super(0);
	}
}
