package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Shared no-op stop callback used by fadeIn.
 */
public final class NoOpStopAction extends Lambda implements Function0 {
    public static final NoOpStopAction INSTANCE;

    public NoOpStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpStopAction();
    }
}
