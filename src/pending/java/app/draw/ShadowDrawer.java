package app.draw;

import shape.PathBuilder;

public class ShadowDrawer {
	
	public final int index;

	public ShadowDrawer(int index) {
		this.index = index;
	}

	/**
	 * Always throws a NullPointerException on any call, so callers get no drawing.
	 */
	public void draw(PathBuilder canvas, float x, float y, float cornerRadius) {
		throw null;
	}
}
