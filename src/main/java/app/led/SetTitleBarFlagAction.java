/*
 * A one-argument function that marks a title bar builder as immersive and returns Unit.
 * LedActivityCallbacks passes it when an animation starts.
 */
package app.led;

import app.titlebar.TitleBarView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SetTitleBarFlagAction extends Lambda implements Function1 {
	public static final SetTitleBarFlagAction INSTANCE = new SetTitleBarFlagAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		updateTitleBar.immersive = true;
		return kotlin.Unit.INSTANCE;
	}

	public SetTitleBarFlagAction() {
		super(1);
	}
}
