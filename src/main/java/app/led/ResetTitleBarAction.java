/*
 * A one-argument function that clears the title bar builder's immersive flag and hides its shadow
 * view. It undoes what SetTitleBarFlagAction and ApplyShadowAction set.
 */
package app.led;

import app.observer.ViewUtils;

import app.titlebar.TitleBarView;

import com.pelnerix.etitlebar.ShadowView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResetTitleBarAction extends Lambda implements Function1 {
	public static final ResetTitleBarAction INSTANCE = new ResetTitleBarAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		updateTitleBar.immersive = false;
		ShadowView shadowView = updateTitleBar.shadowView;
		ViewUtils.hide(shadowView);
		return kotlin.Unit.INSTANCE;
	}

	public ResetTitleBarAction() {
		super(1);
	}
}
