/*
 * Value holder for one stroke. The Path is stored by reference, not copied, so later lineTo calls
 * on that same Path change this stroke too.
 */
package app.drawboard;

import android.graphics.Path;

/**
 * One stroke on the drawing board: its path (still growing while the finger moves), pen colour,
 * width and whether it erases.
 */
public final class Stroke {
    public final Path path;
    public final int color;
    public final float width;
    public final boolean eraser;

    public Stroke(Path path, int color, float width, boolean eraser) {
        this.path = path;
        this.color = color;
        this.width = width;
        this.eraser = eraser;
    }
}
