/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.popIn uses its shared
 * INSTANCE as the start action when mask bit 4 is set.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpPopInStartAction extends Lambda implements Function0 {
    public static final NoOpPopInStartAction INSTANCE;

    public NoOpPopInStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpPopInStartAction();
    }
}
