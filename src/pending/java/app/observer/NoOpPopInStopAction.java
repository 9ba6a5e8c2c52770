package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Default stop callback that popIn uses when bit 8 is set in mask.
 */
public final class NoOpPopInStopAction extends Lambda implements Function0 {
    public static final NoOpPopInStopAction INSTANCE;

    public NoOpPopInStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpPopInStopAction();
    }
}
