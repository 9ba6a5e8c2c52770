/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.popIn uses its shared
 * INSTANCE as the stop action when mask bit 8 is set.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpPopInStopAction extends Lambda implements Function0 {
    public static final NoOpPopInStopAction INSTANCE;

    public NoOpPopInStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpPopInStopAction();
    }
}
