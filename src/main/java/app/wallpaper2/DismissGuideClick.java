/*
 * Shared click handler that hides whichever view was clicked, through ViewUtils.makeGone.
 * VideoUriHandler attaches it to the mute guide so that a tap dismisses the guide.
 */
package app.wallpaper2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.observer.ViewUtils;

import kotlin.Unit;

public final class DismissGuideClick extends Lambda implements Function1 {
    public static final DismissGuideClick INSTANCE = new DismissGuideClick();

    public DismissGuideClick() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        ViewUtils.makeGone((View) view);
        return Unit.INSTANCE;
    }
}
