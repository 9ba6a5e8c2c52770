package app.shopping;

import android.view.View;

import eb.l_2;

import fb.j_2;

import app.floating.FloatViewManager;

/**
 * Shared click handler. It removes the overlay registered as "shopping_helper" and then fades the
 * floating ball back in.
 */
public final class TrackClickAction extends j_2 implements l_2 {
    public static final TrackClickAction instance = new TrackClickAction();

    public TrackClickAction() {
        super(1);
    }

    @Override // eb.l_2
    public Object invoke(Object view) {
        v.d_2.j((View) view, "it");
        FloatViewManager floatViewManager = FloatViewManager.INSTANCE;
        floatViewManager.removeView("shopping_helper");
        floatViewManager.fadeInBall();
        return sa.j_2.a;
    }
}
