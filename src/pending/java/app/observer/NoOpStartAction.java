package app.observer;

import eb.Function0;
import fb.Lambda;
import sa.Unit;

/**
 * Shared no-op start callback used by fadeIn; the instance is a singleton.
 */
public final class NoOpStartAction extends Lambda implements Function0 {
    public static final NoOpStartAction INSTANCE;

    public NoOpStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }

    static {
        INSTANCE = new NoOpStartAction();
    }
}
