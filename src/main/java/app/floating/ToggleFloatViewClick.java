/*
 * Click handler that ignores the clicked view and removes the floating "tool" panel and then the
 * "ball" through FloatViewManager. A single shared INSTANCE serves every caller.
 */
package app.floating;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToggleFloatViewClick extends Lambda implements Function1 {
    public static final ToggleFloatViewClick INSTANCE = new ToggleFloatViewClick();

    public ToggleFloatViewClick() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        var topOfStack = FloatViewManager.INSTANCE;
        topOfStack.removeView2("tool");
        topOfStack.removeView2("ball");
        return Unit.INSTANCE;
    }
}
