package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Default start callback that scale uses when bit 4 is set in mask.
 */
public final class NoOpScaleStartAction extends Lambda implements Function0 {
    public static final NoOpScaleStartAction INSTANCE;

    public NoOpScaleStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpScaleStartAction();
    }
}
