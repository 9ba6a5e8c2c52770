package app.led;

import ext.ViewExt;

import app.titlebar.TitleBarView;

import com.pelnerix.etitlebar.ShadowView;

import eb.l_2;

import fb.j_2;

/**
 * Title-bar update of arity 1 that turns immersive mode off and hides the shadow; it returns the
 * shared unit value.
 */
public final class ResetTitleBarAction extends j_2 implements l_2 {
	public static final ResetTitleBarAction INSTANCE = new ResetTitleBarAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		updateTitleBar.immersive = false;
		ShadowView shadowView = updateTitleBar.shadowView;
		ViewExt.hide(shadowView);
		return sa.j_2.a;
	}

	public ResetTitleBarAction() {
		super(1);
	}
}
