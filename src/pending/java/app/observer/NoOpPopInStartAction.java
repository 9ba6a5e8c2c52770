package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Default start callback that popIn uses when bit 4 is set in mask.
 */
public final class NoOpPopInStartAction extends Lambda implements Function0 {
    public static final NoOpPopInStartAction INSTANCE;

    public NoOpPopInStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpPopInStartAction();
    }
}
