/*
 * A one-argument function that takes a title bar builder, shows its shadow view and returns Unit;
 * callers share the stateless INSTANCE.
 */
package app.led;

import app.observer.ViewUtils;

import app.titlebar.TitleBarView;

import com.pelnerix.etitlebar.ShadowView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ApplyShadowAction extends Lambda implements Function1 {
	public static final ApplyShadowAction INSTANCE = new ApplyShadowAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		ShadowView shadowView = updateTitleBar.shadowView;
		ViewUtils.show(shadowView);
		return kotlin.Unit.INSTANCE;
	}

	public ApplyShadowAction() {
		// Arity 1 matches the single builder argument that invoke casts.
		super(1);
	}
}
