package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Default stop callback that scale uses when bit 8 is set in mask.
 */
public final class NoOpScaleStopAction extends Lambda implements Function0 {
    public static final NoOpScaleStopAction INSTANCE;

    public NoOpScaleStopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpScaleStopAction();
    }
}
