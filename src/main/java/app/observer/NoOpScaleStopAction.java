/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.scale uses its shared
 * INSTANCE as the stop action when mask bit 8 is set.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpScaleStopAction extends Lambda implements Function0 {
    public static final NoOpScaleStopAction INSTANCE;

    public NoOpScaleStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpScaleStopAction();
    }
}
