/*
 * Outlines a view as a rounded rectangle over its full bounds, using the corner radius given to
 * the constructor.
 */
package app.observer;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(final View view, final Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Width and height are read on each call, so the outline follows the view's current size.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }

    public RoundOutlineProvider(final float radius) {
        this.radius = radius;
    }

    public final float radius;
}
