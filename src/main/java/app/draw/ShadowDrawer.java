/*
 * Holds an index fixed at construction and offers a draw call on a shape path.
 */
package app.draw;

import com.google.android.material.shape.ShapePath;

public class ShadowDrawer {
	
	public final int index;

	public ShadowDrawer(int index) {
		this.index = index;
	}

	public void draw(ShapePath canvas, float x, float y, float cornerRadius) {
		throw null;
	}
}
