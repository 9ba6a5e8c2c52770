/*
 * One anti-aliased Paint, implicitly static and final, shared by every reader.
 */
package ui;

import android.graphics.Paint;

public interface Paints {

    Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
