/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.fadeIn always passes its
 * shared INSTANCE as the stop callback.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpStopAction extends Lambda implements Function0 {
    public static final NoOpStopAction INSTANCE;

    public NoOpStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpStopAction();
    }
}
