package app.led;

import app.titlebar.TitleBarView;

import eb.l_2;

import fb.j_2;

/**
 * Title-bar update that sets only the immersive flag and leaves the shadow unchanged.
 */
public final class SetTitleBarFlagAction extends j_2 implements l_2 {
	public static final SetTitleBarFlagAction INSTANCE = new SetTitleBarFlagAction();

	@Override
	public Object invoke(Object obj) {
		TitleBarView.TitleBarBuilder updateTitleBar = (TitleBarView.TitleBarBuilder) obj;
		updateTitleBar.immersive = true;
		return sa.j_2.a;
	}

	public SetTitleBarFlagAction() {
		super(1);
	}
}
