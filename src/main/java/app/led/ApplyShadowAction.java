package app.led;

import ext.ViewExt;

import app.titlebar.TitleBarView;

import com.pelnerix.etitlebar.ShadowView;

import eb.l_2;

import fb.j_2;

/**
 * Title-bar update that only shows the shadow, the counterpart of ResetTitleBarAction.
 */
public final class ApplyShadowAction extends j_2 implements l_2 {
	public static final ApplyShadowAction INSTANCE = new ApplyShadowAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		ShadowView shadowView = updateTitleBar.shadowView;
		ViewExt.show(shadowView);
		return sa.j_2.a;
	}

	public ApplyShadowAction() {
		super(1);
	}
}
