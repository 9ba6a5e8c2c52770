/*
 * Shared click action, set on the shopping panel's root, that closes the panel by removing the
 * float view registered as "shopping_helper" and then fading the floating ball back in.
 */
package app.shopping;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.floating.FloatViewManager;

public final class TrackClickAction extends Lambda implements Function1 {
    public static final TrackClickAction instance = new TrackClickAction();

    public TrackClickAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        FloatViewManager floatViewManager = FloatViewManager.INSTANCE;
        floatViewManager.removeView("shopping_helper");
        floatViewManager.fadeInBall();
        return kotlin.Unit.INSTANCE;
    }
}
